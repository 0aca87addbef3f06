/*
 * Two composable lambdas for a keyword list, chosen by variant and sharing the managing flag.
 * Variant 0 draws the section header with the keyword count and, only when the list is non-empty,
 * a text action whose label and click follow and toggle managing. Variant 1 draws a button whose
 * label, icon and click also follow managing: it reads "collapse" when managing is true and
 * "expand all N" otherwise. Both keep their click handler in the composer's remembered slot and
 * return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeywordListSection implements TernaryOperation {
    public final int variant;
    public final List keywords;
    /**
     * Shared state read through getValue and handed to ToggleAction; both variants cast its value
     * to Boolean.
     */
    public final MutableValue managing;

    public KeywordListSection(List keywords, MutableValue managing, int variant) {
        this.variant = variant;
        this.keywords = keywords;
        this.managing = managing;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.variant;
        Unit result = Unit.INSTANCE;
        EmptyToken empty = ComposerConstants.EMPTY;
        MutableValue managing = this.managing;
        List keywords = this.keywords;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // From the change flags the composer decides whether this body runs or its group
                // is skipped as unchanged.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    int size = keywords.size();
                    ApiResult action;
                    if (keywords.isEmpty()) {
                        // An empty group gives this branch a different group structure from the
                        // non-empty branch, so the composer can track a switch between them.
                        composer.startRestartGroup(-967499211);
                        composer.endRestartGroup(false);
                        action = null;
                    } else {
                        composer.startRestartGroup(-967447193);
                        // Shows "完成" (done) while managing and "管理" (manage) otherwise.
                        String label = ((Boolean) managing.getValue()).booleanValue() ? "完成" : "管理";
                        Object remembered = composer.rememberedValue();
                        // The EMPTY sentinel means nothing is remembered yet; the toggle is
                        // created once and stored, so recompositions reuse the same handler.
                        if (remembered == empty) {
                            remembered = new ToggleAction(managing, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Action0 onClick = (Action0) remembered;
                        action = new ApiResult(label, onClick);
                        composer.endRestartGroup(false);
                    }
                    // The header title is "关键词" (keywords) followed by the count; action stays
                    // null when there is nothing to manage.
                    ComposeSupport.sectionHeader("关键词", size, action, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // For 12 keywords the label reads "展开全部 12 个" (expand all 12).
                    String label = ((Boolean) managing.getValue()).booleanValue() ? "收起"
                            : StringFormats.format("展开全部 ", keywords.size(), " 个");
                    ImageVector icon;
                    if ((Boolean) managing.getValue()) {
                        icon = MutableStateFactory.chevronUpIcon;
                        // The chevron vector is built on first use and kept in a static field, so
                        // later calls reuse it.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("ChevronUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                            SolidColor fill = new SolidColor(Colors.ofInt(0));
                            SolidColor stroke = new SolidColor(Colors.ofLong(4278190080L));
                            ArrayList path = new ArrayList<>(32);
                            // The path starts at (18, 15), moves to (12, 9) and then to (6, 15),
                            // giving an upward chevron in the 24-unit viewport.
                            path.add(new PathMoveTo(18.0F, 15.0F));
                            path.add(new PathRelativeLineTo(-6.0F, -6.0F));
                            path.add(new PathRelativeLineTo(-6.0F, 6.0F));
                            ImageVectorBuilder.addPath(builder, path, fill, 1.0F, stroke, 1.0F, 2.0F, 1, 1, 4.0F);
                            icon = builder.build();
                            MutableStateFactory.chevronUpIcon = icon;
                        }
                    } else {
                        icon = CommonUtils.expandMoreIcon();
                    }
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ToggleAction(managing, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeSupport.iconTextButton(label, false, (Action0) remembered, icon, true, null, null, composer, 25008, 96);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
