/*
 * Single-argument function whose conversion is chosen by type, fixed at construction. Each case
 * casts its input and does one job: null checks and unwrapping, text cleanup, text-deletion
 * commands around a cursor, list and dimension conversions, or updating a transition's animation
 * after its duration changes. Several cases only check the input's type and return Unit. Any type
 * outside 0 to 28 takes the default branch. A wrong input type fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;
import java.util.regex.Pattern;

public final class ValueConverter implements Block {
    public final int type;

    public ValueConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0: {
                // Returns a boxed Boolean that is true only for a null input.
                return it == null;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                // getClass rejects a null input with NullPointerException before the cast.
                it.getClass();
                return ((ValueHolder) it).value;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                RegexMatch match = (RegexMatch) it;
                match.getClass();
                GroupList groups = match.groups;
                // The group list is built on first use and cached on the match, so later calls
                // reuse it.
                if (groups == null) {
                    groups = new GroupList(match);
                    match.groups = groups;
                }
                // Group 1 is parsed as an integer; e.g. "65" gives "A", "128512" gives a two-char
                // surrogate pair, and "0" or non-numeric text keeps the single space.
                Integer codePoint = StringUtils.toIntOrNull((String) groups.get(1));
                String result = " ";
                if (codePoint != null) {
                    int code = codePoint.intValue();
                    // only valid Unicode code points are turned into text
                    if (1 <= code && code < 1114112) {
                        char[] chars = Character.toChars(code);
                        chars.getClass();
                        result = new String(chars);
                    }
                }
                return result;
            }
            case 5: {
                String inputText;

                inputText = (String) it;
                {

                    // Runs of spaces, tabs and no-break spaces become one space before trimming;
                    // e.g. "a", a tab and a no-break space, then "b " gives "a b".
                    String collapsed = Pattern.compile("[ \\t\u00a0]+").matcher(inputText).replaceAll(" ");

                    return CharSequences.trim(collapsed).toString();
                }
            }
            case 6: {

                PropertyStore properties;
                properties = (PropertyStore) it;
                {


                    PropertyKeys.FLAG_KEY.getClass();
                    // Sets FLAG_KEY to Boolean.TRUE on the given store and returns Unit.
                    properties.set(PropertyKeys.FLAG_KEY, Boolean.TRUE);


                    return Unit.INSTANCE;
                }
            }
            case 7: {
                Easing easing = (Easing) it;

                return Unit.INSTANCE;
            }
            case 8: {
                // uiMode & 0x30 keeps the night bits of the Android Configuration, and 32 equals
                // UI_MODE_NIGHT_YES, so day or undefined night mode gives false.
                Resources resources = (Resources) it;
                // night mode check
                return (resources.getConfiguration().uiMode & 0x30) == 32;
            }
            case 9: {
                Float v = (Float) it;
                // A null Float fails here with NullPointerException; otherwise the value is
                // ignored.
                v.getClass();
                return Unit.INSTANCE;
            }
            case 10: {
                Integer n = (Integer) it;
                // Unboxing rejects null, and the value itself has no effect on the returned
                // DEFAULT.
                n.intValue();
                return TextLayoutUtils.DEFAULT;
            }
            case 11: {
                CursorContext node = (CursorContext) it;

                String text = node.value.text;
                long selection = node.selection;
                // The cursor is the low 32 bits of the packed selection.
                int cursor = (int) (selection & 0xffffffffL);

                // Backspace: deletes from the preceding break to the cursor, falling back to one
                // code point back when no finder exists or it reports a negative break; e.g. text
                // "ab" at cursor 2 deletes 1 char, while a surrogate pair before cursor 2 deletes
                // 2.
                int breakOffset;
                if (cursor > 0) {
                    BreakFinder breakFinder = CharBreaks.breakFinder();
                    if (breakFinder == null) {
                        breakOffset = (cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1);
                    } else {
                        breakOffset = breakFinder.precedingBreak(text, cursor - 1);
                        if (breakOffset < 0) {
                            breakOffset = (cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1);
                        }
                    }
                } else {
                    // At cursor 0 nothing precedes it, so this case returns null.
                    breakOffset = -1;
                }
                if (breakOffset != -1) {
                    return new DeleteSurroundingText((int) (node.selection & 0xffffffffL) - breakOffset, 0);
                }
                return null;
            }
            case 12: {
                CursorContext node = (CursorContext) it;

                String text = node.value.text;
                long selection = node.selection;

                {
                    int nextOffset;
                    // The deletion after the cursor spans from the cursor to the offset
                    // nextCodePoint returns, and -1 gives null.
                    nextOffset = CharBreaks.nextCodePoint((int) (selection & 0xffffffffL), text);

                    if (nextOffset != -1) {
                        return new DeleteSurroundingText(0, nextOffset - (int) (node.selection & 0xffffffffL));
                    }
                }
                return null;
            }
            case 13: {
                CursorContext node = (CursorContext) it;

                {
                    Number boundary;

                    // Deletes back to wordStart; e.g. cursor 10 and boundary 4 give
                    // DeleteSurroundingText(6, 0), and a null boundary returns null.
                    boundary = node.wordStart();
                    {

                        if (boundary != null) {
                            int start = boundary.intValue();
                            long selection = node.selection;
                            int cursor = (int) (selection & 0xffffffffL);
                            return new DeleteSurroundingText((cursor - start), 0);
                        }
                    }
                }
                return null;
            }
            case 14: {
                CursorContext node = (CursorContext) it;

                {
                    Number boundary;

                    // Mirror of the word-start case: deletes forward from the cursor to wordEnd,
                    // e.g. cursor 3 and boundary 8 give (0, 5).
                    boundary = node.wordEnd();
                    {

                        if (boundary != null) {
                            int end = boundary.intValue();
                            long selection = node.selection;
                            int cursor = (int) (selection & 0xffffffffL);
                            return new DeleteSurroundingText(0, (end - cursor));
                        }
                    }
                }
                return null;
            }
            case 15: {
                CursorContext node = (CursorContext) it;

                {
                    Number boundary;

                    // Same shape with lineStart: the text between the boundary and the cursor is
                    // deleted before the cursor.
                    boundary = node.lineStart();
                    {

                        if (boundary != null) {
                            int start = boundary.intValue();
                            long selection = node.selection;
                            int cursor = (int) (selection & 0xffffffffL);
                            return new DeleteSurroundingText((cursor - start), 0);
                        }
                    }
                }
                return null;
            }
            case 16: {
                CursorContext node = (CursorContext) it;

                {
                    Number boundary;

                    // Counterpart with lineEnd: deletes from the cursor forward to the boundary,
                    // or returns null when there is none.
                    boundary = node.lineEnd();
                    {

                        if (boundary != null) {
                            int end = boundary.intValue();
                            long selection = node.selection;
                            int cursor = (int) (selection & 0xffffffffL);
                            return new DeleteSurroundingText(0, (end - cursor));
                        }
                    }
                }
                return null;
            }
            case 17: {
                List values;
                values = (List) it;
                {
                    Object companion = Measurable.DEFAULT;


                    Orientation orientation;
                    // Expects a Float at index 0 and a Boolean at index 1; e.g. [12f, true] gives
                    // Measurable(Vertical, 12f), and a null element fails at getClass.
                    Object isVertical = values.get(1);
                    isVertical.getClass();

                    orientation = (((Boolean) isVertical) ? Orientation.Vertical : Orientation.Horizontal);
                    Object total = values.get(0);
                    total.getClass();

                    float value = ((Float) total);
                    return new Measurable(orientation, value);
                }
            }
            case 18: {
                SemanticsConfiguration semanticsConfiguration = (SemanticsConfiguration) it;

                return Unit.INSTANCE;
            }
            case 19: {
                List properties = (List) it;

                return Unit.INSTANCE;
            }
            case 20: {
                DrawGroup drawGroup = (DrawGroup) it;

                return Unit.INSTANCE;
            }
            case 21: {
                List properties = (List) it;

                return Unit.INSTANCE;
            }
            case 22: {
                DrawGroup drawGroup = (DrawGroup) it;

                return Unit.INSTANCE;
            }
            case 23: {
                TransitionState state = (TransitionState) it;

                {


                    // The duration is captured before updateBlock reruns under read observation,
                    // so a change the block makes can be detected.
                    long prev = state.totalDuration;

                    SnapshotObserver observer = state.observer;
                    if (observer != null) {
                        observer.observeReads(state, UiComponents.onStateChanged, state.updateBlock);
                    }

                    long current = state.totalDuration;
                    // Only a changed duration touches the animation: a seek whose progress is past
                    // the new duration is ended, otherwise it adopts the new duration.
                    if (prev != current) {
                        SeekAnimation animation = state.seekAnimation;
                        if (animation != null) {

                            if (animation.progress > current) {
                                state.endAnimation();
                            } else {
                                animation.duration = current;
                                if (animation.spec == null) {
                                    // Without a spec, the remaining time is rescaled from the
                                    // fraction left; e.g. fraction 0.25 and total 400 give 300.
                                    animation.remaining = MutableStateFactory.round((1.0 - animation.fraction.get(0)) * (state.totalDuration));

                                }
                            }
                        } else {
                            // With no seek animation, a new non-zero duration starts one, and a
                            // zero duration does nothing.
                            if (current != 0L) {
                                state.startAnimation();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                PlaybackSnapshot snapshot;
                snapshot = (PlaybackSnapshot) it;
                {

                    // Flattens the playback state into six entries: playing, shuffle, repeat,
                    // index, track count, and the current track's id, or null when there is no
                    // current track.
                    Boolean playing = snapshot.playing();
                    Boolean shuffle = snapshot.shuffle;
                    Boolean repeat = snapshot.repeat;
                    Integer index = snapshot.index;
                    Integer count = snapshot.tracks.size();

                    TrackInfo track = snapshot.currentTrack();

                    return CollectionsKt.listOf(playing, shuffle, repeat, index, count, (track != null ? track.id : null));
                }
            }
            case 25: {
                Placer placer = (Placer) it;
                return Unit.INSTANCE;
            }
            case 26:
                return new Dimension((Float) it);
            case 27: {
                // The Integer is widened to float, e.g. 5 becomes 5.0f, before wrapping.
                float value = ((Integer) it).intValue();
                return new Dimension(value);
            }
            case 28:
                // The cast truncates toward zero, so 3.7 gives 3 and -3.7 gives -3.
                return Integer.valueOf((int) ((Dimension) it).value);
            default:
                // Any type outside 0 to 28, negative ones included, lands here and expects a
                // Length.
                return new Dimension(((Length) it).value);
        }
    }
}
