/*
 * Runs one of many two-argument callbacks, chosen by a kind code that is fixed when the object is
 * built. invoke() casts its two arguments to the types that kind expects and runs a single switch
 * branch. Kinds 0 to 6 apply a setting to the View behind a ViewNode, and kind 7 opens a group.
 * Kinds 8 and 9 join text with a comma. All higher kinds take a ComposeContext and an int of
 * change bits, ask the context whether to recompose, and skip to the group end when it declines;
 * most of them otherwise show an icon or a labelled action. Most branches return
 * UnitValue.INSTANCE, but kind 8 returns a String and kind 9 returns its StringBuilder.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionHandler implements BinaryOperation {
   /**
    * Picks the switch branch in invoke() and never changes after construction. A value below 0 or
    * above 28 falls to the default branch.
    */
   public final int kind;

   public ActionHandler(int kind) {
      // the argument is ignored; this constructor always builds kind 7
      this.kind = 7;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // This stays false because nothing assigns it. So each "(changed & 3) != 2 ? true : forced"
      // below gives the same result as the plain "(changed & 3) != 2" test used by kinds 10 to 15
      // and 23.
      boolean forced = false;
      // This is the shared value that every branch returns, except kinds 8 and 9 and the
      // unknown-direction path of kind 4.
      UnitValue unit = UnitValue.INSTANCE;
      Object result;
      switch (kind) {
         // Kinds 0 to 3, 5 and 6 share one shape: fetch the View that the node wraps through
         // RangeChecks.viewOf, then pass it the second argument unchanged. Kind 4 converts its
         // argument before passing it on.
         case 0: {
            ViewNode node = (ViewNode) first;
            UiModifier modifier = (UiModifier) second;
            RangeChecks.viewOf(node).setModifier(modifier);
            result = unit;
            break;
         }
         case 1: {
            ViewNode node = (ViewNode) first;
            ScreenDensity density = (ScreenDensity) second;
            RangeChecks.viewOf(node).setDensity(density);
            result = unit;
            break;
         }
         case 2: {
            ViewNode node = (ViewNode) first;
            LayoutSource lifecycleOwner = (LayoutSource) second;
            RangeChecks.viewOf(node).setLifecycleOwner(lifecycleOwner);
            result = unit;
            break;
         }
         case 3: {
            ViewNode node = (ViewNode) first;
            SavedStateOwner registryOwner = (SavedStateOwner) second;
            RangeChecks.viewOf(node).setSavedStateRegistryOwner(registryOwner);
            result = unit;
            break;
         }
         case 4: {
            ViewNode node = (ViewNode) first;
            DirectionMode mode = (DirectionMode) second;
            // The View is fetched before the mode is mapped, so viewOf is called even when the
            // mode turns out to be unknown.
            View view = RangeChecks.viewOf(node);
            int direction;
            // Maps the enum by ordinal: 0 gives left to right and 1 gives right to left. Any
            // further DirectionMode constant goes to Preconditions.fail() unless a case is added
            // here.
            switch (mode.ordinal()) {
               case 0:
                  direction = View.LAYOUT_DIRECTION_LTR;
                  break;
               case 1:
                  direction = View.LAYOUT_DIRECTION_RTL;
                  break;
               default:
                  // For an unknown ordinal, no direction is set on the view. If fail() returns,
                  // invoke gives back null rather than the unit value.
                  Preconditions.fail();
                  return null;
            }

            // This is reached only with one of the two direction constants chosen above.
            view.setLayoutDirection(direction);
            result = unit;
            break;
         }
         case 5: {
            ViewNode node = (ViewNode) first;
            Block block = (Block) second;
            // The block is only stored on the view here; invoke does not run it.
            RangeChecks.viewOf(node).setUpdateBlock(block);
            result = unit;
            break;
         }
         case 6: {
            ViewNode node = (ViewNode) first;
            Block block = (Block) second;
            // As in kind 5, the block is handed over without being called; only the view setter
            // differs.
            RangeChecks.viewOf(node).setReleaseBlock(block);
            result = unit;
            break;
         }
         case 7: {
            ComposeContext context = (ComposeContext) first;
            // Only first is read and second is ignored. The group key is built from the constant
            // 7, which matches this branch's own kind number.
            ComposeSupport.startGroup(Keys.of(7), context);
            result = unit;
            break;
         }
         case 8: {
            String text = (String) first;
            CoroutineElement element = (CoroutineElement) second;
            // With empty text, the element's own string is returned with no separator. Example: ""
            // and element e give "e", while "a" and e give "a, e". A null text throws
            // NullPointerException at length().
            result = text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
            break;
         }
         case 9: {
            StringBuilder builder = (StringBuilder) first;
            Part part = (Part) second;
            // A separator is added only once the builder holds more than one character, so a
            // one-character prefix gets no comma before the first part. Example: "[" plus p gives
            // "[p", then "[p" plus q gives "[p, q".
            if (builder.length() > 1) {
               builder.append(", ");
            }

            // append(Object) uses the part's toString(). The same builder is returned, so a fold
            // can keep passing it along.
            result = builder.append(part);
            break;
         }
         case 10: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            // Passes the lowest bit of changed, plus whether the low two bits differ from 2.
            // Example: changed 2 gives (0, false), changed 3 gives (1, true), and changed 0 gives
            // (0, true). Besides skipping, this kind emits nothing.
            if (!context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 11: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            // This has the same test and effect as kind 10.
            if (!context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 12: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               // The icon is built only on the first call, while the static field is still null.
               // Every later call reuses the stored icon and skips all the path construction
               // below.
               VectorIcon icon = SettingsIcons.cachedSettings;
               if (icon == null) {
                  // Every path coordinate below, whether absolute or reached through relative
                  // steps, lies between 0 and 24.
                  VectorIconBuilder builder = new VectorIconBuilder("Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  // Each path gets its own fresh fill and stroke pair, built from the same two
                  // color calls throughout this file.
                  SolidFill fill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill stroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList circle = new ArrayList(32);
                  // This traces a full circle of radius 3 around (12, 12). It moves to the centre,
                  // steps left to (9, 12), arcs 6 units right to (15, 12), then arcs 6 units back
                  // to (9, 12).
                  circle.add(new PathMove(12.0F, 12.0F));
                  circle.add(new PathMoveBy(-3.0F, 0.0F));
                  circle.add(new PathArcBy(3.0F, 3.0F, 0.0F, true, true, 6.0F, 0.0F));
                  circle.add(new PathArcBy(3.0F, 3.0F, 0.0F, true, true, -6.0F, 0.0F));
                  // Every addPath call in this file passes the same numeric stroke settings. Only
                  // the node list and the fill and stroke objects change.
                  VectorIconBuilder.addPath(builder, circle, fill, 1.0F, stroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill gearFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill gearStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  // Absolute and relative commands are mixed in this path. Each relative step
                  // starts from the point the previous command left, so reordering any line moves
                  // every point after it. Example: moveTo(19.4, 15) followed by arcToRelative
                  // ending at (+0.33, +1.82) lands on (19.73, 16.82).
                  PathRecorder path = new PathRecorder(1);
                  path.moveTo(19.4F, 15.0F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 0.33F, 1.82F);
                  path.lineToRelative(0.06F, 0.06F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 0.0F, 2.83F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.83F, 0.0F);
                  path.lineToRelative(-0.06F, -0.06F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -1.82F, -0.33F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -1.0F, 1.51F);
                  // verticalLineTo is absolute: it keeps the current x and sets y to 21. The
                  // Relative variants instead add to the current coordinate.
                  path.verticalLineTo(21.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.0F, 2.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.0F, -2.0F);
                  path.verticalLineToRelative(-0.09F);
                  // arcTo ends at the absolute point (9, 19.4), wherever the previous relative
                  // steps had left the pen.
                  path.arcTo(1.65F, 1.65F, false, false, 9.0F, 19.4F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -1.82F, 0.33F);
                  path.lineToRelative(-0.06F, 0.06F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.83F, 0.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 0.0F, -2.83F);
                  path.lineToRelative(0.06F, -0.06F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 0.33F, -1.82F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -1.51F, -1.0F);
                  path.horizontalLineTo(3.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.0F, -2.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.0F, -2.0F);
                  path.horizontalLineToRelative(0.09F);
                  path.arcTo(1.65F, 1.65F, false, false, 4.6F, 9.0F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -0.33F, -1.82F);
                  path.lineToRelative(-0.06F, -0.06F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 0.0F, -2.83F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.83F, 0.0F);
                  path.lineToRelative(0.06F, 0.06F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 1.82F, 0.33F);
                  path.horizontalLineTo(9.0F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 1.0F, -1.51F);
                  path.verticalLineTo(3.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.0F, -2.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.0F, 2.0F);
                  path.verticalLineToRelative(0.09F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 1.0F, 1.51F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 1.82F, -0.33F);
                  path.lineToRelative(0.06F, -0.06F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.83F, 0.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 0.0F, 2.83F);
                  path.lineToRelative(-0.06F, 0.06F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -0.33F, 1.82F);
                  path.verticalLineTo(9.0F);
                  path.arcToRelative(1.65F, 1.65F, false, false, 1.51F, 1.0F);
                  path.horizontalLineTo(21.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, 2.0F, 2.0F);
                  path.arcToRelative(2.0F, 2.0F, false, true, -2.0F, 2.0F);
                  path.horizontalLineToRelative(-0.09F);
                  path.arcToRelative(1.65F, 1.65F, false, false, -1.51F, 1.0F);
                  // close() joins the last point back to the start at (19.4, 15).
                  path.close();
                  // Unlike the circle, which passes its own node list, this passes the list
                  // recorded inside the PathRecorder.
                  VectorIconBuilder.addPath(builder, path.nodes, gearFill, 1.0F, gearStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  icon = builder.build();
                  // Storing the result here is what lets every later call skip the build.
                  SettingsIcons.cachedSettings = icon;
               }

               // The icon is shown whether it was just built or taken from the cache.
               IconView.show(icon, "\u8bbe\u7f6e", null, 0L, context, 48, 12);
            } else {
               // This is the declined-recompose path; nothing is drawn for this kind.
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 13: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               // Kinds 13, 18, 21 and 26 all make this exact call with the left-arrow icon. That
               // icon comes from UiHelpersKt and is not cached in this class.
               IconView.show(UiHelpersKt.getArrowLeftIcon(), "\u8fd4\u56de", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 14: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               // The icon is cached in StaticCache, the same holder that IntArraySetProvider reads
               // from.
               VectorIcon icon = StaticCache.refreshIcon;
               if (icon == null) {
                  VectorIconBuilder builder = new VectorIconBuilder("RefreshCw", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  SolidFill topFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill topStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList topArrow = new ArrayList(32);
                  // The first stroke runs from (23, 4) down to (23, 10), then left to (17, 10).
                  topArrow.add(new PathMove(23.0F, 4.0F));
                  topArrow.add(new PathLineBy(0.0F, 6.0F));
                  topArrow.add(new PathLineBy(-6.0F, 0.0F));
                  VectorIconBuilder.addPath(builder, topArrow, topFill, 1.0F, topStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill bottomFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill bottomStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList bottomArrow = new ArrayList(32);
                  // This mirrors the top stroke from the opposite corner: (1, 20) up to (1, 14),
                  // then right to (7, 14).
                  bottomArrow.add(new PathMove(1.0F, 20.0F));
                  bottomArrow.add(new PathLineBy(0.0F, -6.0F));
                  bottomArrow.add(new PathLineBy(6.0F, 0.0F));
                  VectorIconBuilder.addPath(builder, bottomArrow, bottomFill, 1.0F, bottomStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill arcFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill arcStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList arcs = new ArrayList(32);
                  // One list holds two subpaths, because the second PathMove starts a new one. The
                  // first arcs from (3.51, 9) by (14.85, -3.36) to (18.36, 5.64), then runs to
                  // (23, 10). The second goes from (1, 14) by (4.64, 4.36) to (5.64, 18.36), then
                  // arcs to the absolute point (20.49, 15).
                  arcs.add(new PathMove(3.51F, 9.0F));
                  arcs.add(new PathArcBy(9.0F, 9.0F, 0.0F, false, true, 14.85F, -3.36F));
                  arcs.add(new PathLine(23.0F, 10.0F));
                  arcs.add(new PathMove(1.0F, 14.0F));
                  arcs.add(new PathLineBy(4.64F, 4.36F));
                  arcs.add(new PathArc(9.0F, 9.0F, 0.0F, false, false, 20.49F, 15.0F));
                  VectorIconBuilder.addPath(builder, arcs, arcFill, 1.0F, arcStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  icon = builder.build();
                  StaticCache.refreshIcon = icon;
               }

               IconView.show(icon, "\u5237\u65b0", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 15: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               // This cache field sits in MenuIcons beside plusIcon, which kind 23 uses. Each kind
               // fills only its own field.
               VectorIcon icon = MenuIcons.moreIcon;
               if (icon == null) {
                  VectorIconBuilder builder = new VectorIconBuilder("MoreVertical", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  SolidFill middleFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill middleStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList middleDot = new ArrayList(32);
                  // Each dot uses the same move-then-two-arcs circle as kind 12, with radius 1.
                  // The three centres are (12, 12), (12, 5) and (12, 19), added in that order.
                  middleDot.add(new PathMove(12.0F, 12.0F));
                  middleDot.add(new PathMoveBy(-1.0F, 0.0F));
                  middleDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                  middleDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                  VectorIconBuilder.addPath(builder, middleDot, middleFill, 1.0F, middleStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill topFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill topStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList topDot = new ArrayList(32);
                  topDot.add(new PathMove(12.0F, 5.0F));
                  topDot.add(new PathMoveBy(-1.0F, 0.0F));
                  topDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                  topDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                  VectorIconBuilder.addPath(builder, topDot, topFill, 1.0F, topStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill bottomFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill bottomStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList bottomDot = new ArrayList(32);
                  bottomDot.add(new PathMove(12.0F, 19.0F));
                  bottomDot.add(new PathMoveBy(-1.0F, 0.0F));
                  bottomDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                  bottomDot.add(new PathArcBy(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                  VectorIconBuilder.addPath(builder, bottomDot, bottomFill, 1.0F, bottomStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  icon = builder.build();
                  MenuIcons.moreIcon = icon;
               }

               IconView.show(icon, "\u66f4\u591a", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 16: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               // Kinds 16, 17, 20, 22, 24, 25, 28 and the default branch make this same call. Only
               // the first string differs between them.
               GroupActions.action("\u5206\u4eab\u94fe\u63a5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 17: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action("\u5728\u7cfb\u7edf\u6d4f\u89c8\u5668\u4e2d\u6253\u5f00", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 18: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               IconView.show(UiHelpersKt.getArrowLeftIcon(), "\u8fd4\u56de", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 19: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               // Unlike the arrow kinds, this passes null where the others pass a description
               // string. The close icon comes from HttpUrlUtil.
               IconView.show(HttpUrlUtil.getCloseIcon(), null, null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 20: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action("\u81ea\u5b9a\u4e49\u5206\u7ec4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 21: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               IconView.show(UiHelpersKt.getArrowLeftIcon(), "\u8fd4\u56de", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 22: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action("\u65b0\u5efa\u5206\u7ec4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 23: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               VectorIcon icon = MenuIcons.plusIcon;
               if (icon == null) {
                  VectorIconBuilder builder = new VectorIconBuilder("Plus", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  SolidFill verticalFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill verticalStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  // Each stroke of the icon goes into its own node list and its own addPath call,
                  // with its own fill and stroke objects. Helpers.addLine fills the list that is
                  // passed as its third argument.
                  ArrayList vertical = new ArrayList(32);
                  Helpers.addLine(12.0F, 5.0F, vertical, 12.0F, 19.0F);
                  VectorIconBuilder.addPath(builder, vertical, verticalFill, 1.0F, verticalStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  SolidFill horizontalFill = new SolidFill(ColorUtil.colorOf(0));
                  SolidFill horizontalStroke = new SolidFill(ColorUtil.colorOfArgb(4278190080L));
                  ArrayList horizontal = new ArrayList(32);
                  Helpers.addLine(5.0F, 12.0F, horizontal, 19.0F, 12.0F);
                  VectorIconBuilder.addPath(builder, horizontal, horizontalFill, 1.0F, horizontalStroke, 1.0F, 2.0F, 1, 1, 4.0F);
                  icon = builder.build();
                  MenuIcons.plusIcon = icon;
               }

               // Like kind 19, this shows the icon with a null description.
               IconView.show(icon, null, null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 24: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action("\u5220\u9664\u5206\u7ec4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 25: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action("\u9605\u8bfb\u8bb0\u5f55", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, context, 6, 0, 262142);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 26: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               IconView.show(UiHelpersKt.getArrowLeftIcon(), "\u8fd4\u56de", null, 0L, context, 48, 12);
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 27: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               // The icon is obtained from HistoryIcons on every recompose, rather than being
               // cached in a field here.
               VectorIcon removeIcon = HistoryIcons.removeIcon();
               // The size modifier is chained from the empty NoOpModifier, so only the 18-unit
               // sizing applies.
               UiModifier size = SizeModifiers.sized(NoOpModifier.INSTANCE, 18.0F);
               // The tint is read from the context's current theme values. The last two ints are
               // 0x1b0 and 0, where the other IconView.show calls in this class pass 48 and 12.
               IconView.show(
                  removeIcon,
                  "\u4ece\u8bb0\u5f55\u4e2d\u79fb\u9664",
                  size,
                  ((ThemeValues) context.consume(ThemeKeys.tintKey)).tint,
                  context,
                  0x1b0,
                  0
               );
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 28: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action(
                  "\u6e05\u7a7a\u9605\u8bfb\u8bb0\u5f55",
                  null,
                  0L,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  context,
                  6,
                  0,
                  262142
               );
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         // This branch catches every kind not listed above, including negative values and values
         // above 28.
         default: {
            ComposeContext context = (ComposeContext) first;
            int changed = (Integer) second;
            if (context.shouldRecompose(changed & 1, (changed & 3) != 2 ? true : forced)) {
               GroupActions.action(
                  "\u4f1a\u540c\u65f6\u6e05\u9664\u6587\u7ae0\u7684\u5df2\u8bfb\u6807\u8bb0\uff0c\u5217\u8868\u91cc\u6240\u6709\u6587\u7ae0\u90fd\u4f1a\u91cd\u65b0\u663e\u793a\u4e3a\u672a\u8bfb\u3002",
                  null,
                  0L,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  context,
                  6,
                  0,
                  262142
               );
            } else {
               context.skipToGroupEnd();
            }

            result = unit;
         }
      }

      // For kinds 8 and 9, this is the joined text rather than the unit value.
      return result;
   }

   /**
    * This constructor stores kind exactly as given, so it is how any branch other than 7 gets
    * selected. The byte parameter only keeps its signature apart from the one-argument
    * constructor.
    */
   public ActionHandler(int kind, byte marker) {
      this.kind = kind;
   }
}
