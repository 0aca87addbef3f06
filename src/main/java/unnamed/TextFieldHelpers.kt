/*
 * Gathers unrelated top-level helpers: a coroutine timeout runner, Compose content for an image
 * loader, an animated text-field decoration, a scaffold with its slot layout, text-selection
 * anchor rules, a pointer wait, URI parsing with percent decoding, system-property reading and a
 * WAV duration probe. TextFieldDecoration, provideContentColorTextStyle, gateSurface and
 * BasicTextFieldWithDefaults follow one pattern. Each builds dirty bits from per-parameter change
 * checks, runs its body only when something may have changed, and sets a restart block that calls
 * it again with its original arguments. Those that cache objects read the composer's remembered
 * slots in a fixed order. The URI helpers feed each other: parseUri decodes its parts through
 * percentDecode with one shared buffer, pathOf rebuilds a path from pathSegments, and
 * wavDurationMillis relies on matchesAt and readIntLE for bounds-checked header reads.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

const val DisabledAlpha = 0.38f

var secondaryIcon: ImageVector? = null

/**
 * Holds crossIcon once its getter has built it; it is null until the first read, and every later
 * read returns this same instance.
 */
var crossIconCache: ImageVector? = null

// Runs the block with a timeout; returns null when this call's own timeout fires.
suspend fun delayInternal(timeMillis: Long, block: BinaryOperation): Any? {
    // A non-positive limit returns null at once without starting the block, which is the same
    // result a fired timeout gives.
    if (timeMillis <= 0L) return null
    // Assigned inside the lambda before the block starts, so the catch below can tell this call's
    // own timeout apart from a Failure raised for a different coroutine.
    var coroutine: InvokeContinuation? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = InvokeContinuation(timeMillis, uCont)
            coroutine = timeoutCoroutine
            // Registers the timeout with the delay source found in the caller's context, and ties
            // the returned handle to the timeout coroutine's completion so the handle is released
            // when that coroutine completes.
            val handle = CoroutineScopes.delayOf(timeoutCoroutine.uCont.context)
                .invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.context)
            JobUtils.invokeOnCompletion(timeoutCoroutine, true, DisposeOnCompletion(handle))
            // Starts the block without dispatching. The lambda's result is returned to the caller
            // at once unless it signals suspension, in which case the caller resumes later through
            // uCont.
            AbstractRecord.startUndispatched(timeoutCoroutine, false, timeoutCoroutine, block)
        }
    } catch (e: Failure) {
        // This is an identity check. Only the Failure tied to this call's own InvokeContinuation
        // becomes null, and any other Failure propagates unchanged.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}

// Same as delayInternal, but takes a duration and rounds it up to whole milliseconds.
suspend fun delayMillis(duration: Long, block: BinaryOperation): Any? {
    // Zero or negative durations stay at 0, which makes delayInternal return null without running
    // the block.
    var timeMillis = 0L
    if (duration > 0L) {
        // Adding just under one millisecond before converting to whole milliseconds rounds any
        // fraction up. For example, 1.5 ms becomes 2 ms, while exactly 2 ms stays 2 ms.
        timeMillis = Duration.toMillis(Duration.plus(duration, ComposeUtils.toDuration(999999L, DurationUnit.NANOSECONDS)))
    }
    return delayInternal(timeMillis, block)
}

/**
 * Shows the image for model through Composable2.image, centered and scaled to fit. The loader is
 * shared through SingletonState.reference; each call creates it at most once and publishes it with
 * compare-and-set, so concurrent first calls settle on one instance.
 */
fun imageFromUrl(
    model: String,
    modifier: Modifier,
    onState: UnaryOperation?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Bit 0x10 of defaults marks onState as omitted, and then no state callback is passed on.
    val onStateOrNull = if ((defaults and 0x10) != 0) null else onState
    val alignment = Alignments.Center
    val context = composer.consume(AndroidLocals.LocalContext) as Context
    val reference = SingletonState.reference
    val current = reference.get()
    // This is the fast path: once an ActiveState is installed, no factory or context lookup
    // happens.
    var loader: ActiveState? = current as? ActiveState
    if (loader == null) {
        // Kept across retries, so a lost compare-and-set does not run a factory a second time
        // within this call.
        var created: ActiveState? = null
        loop@ while (true) {
            val value = reference.get()
            // Another caller may have installed a loader between reads; using it discards any
            // instance this call created.
            if (value is ActiveState) {
                loader = value
            } else {
                if (created == null) {
                    val applicationContext = context.applicationContext
                    // The creation source is tried in order: first a factory already stored in the
                    // reference, then the application context if it implements ActivityState, and
                    // otherwise the shared default.
                    val factory = value as? ActivityState
                    if (factory != null) {
                        created = factory.create(applicationContext)
                    } else {
                        val contextFactory = applicationContext as? ActivityState
                        if (contextFactory != null) {
                            created = contextFactory.create(applicationContext)
                        } else {
                            created = DefaultActivityStates.INSTANCE.create(applicationContext)
                        }
                    }
                }
                loader = created
            }
            // Retries the swap only while the reference still holds the value read above. Once
            // that value changes, the outer loop rereads it, so an ActiveState installed elsewhere
            // is used instead.
            do {
                if (reference.compareAndSet(value, loader)) {
                    break@loop
                }
            } while (reference.get() === value)
        }
    }
    val flags = (((changed shl 3) and 0x1c00) or 0xc00030) shr 3
    Composable2.image(
        MoveLambda(model, composer.consume(LocalMachine.current) as SettingsIcons, loader),
        modifier,
        TextFieldHelpersHelpers.defaultTransform,
        onStateOrNull,
        alignment,
        ContentScales.Fit,
        composer,
        (flags and 0x380) or 0x180030,
        0,
    )
}

/**
 * Draws a text field's decoration. It picks one of three TextFieldState values from focus and
 * emptiness, animates label progress, placeholder alpha, prefix/suffix alpha and the label colors
 * across changes of that state, and hands the animated values and slot lambdas to
 * CoroutineScopes.textFieldLayout.
 */
fun TextFieldDecoration(
    value: CharSequence,
    innerTextField: BinaryOperation,
    labelPosition: LabelPosition,
    label: TernaryOperation?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    container: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(546805032)
    // dirty packs three bits per parameter. A nonzero caller value in a slot is kept; otherwise
    // the slot gets 4 when the composer reports a change and 2 when it does not. Bit 0 is passed
    // separately to shouldExecute.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInt(1)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(innerTextField)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(labelPosition)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(label)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
    }
    // dirty1 repeats the same scheme, using changed1, for the parameters that do not fit in the
    // first int.
    var dirty1 = if ((changed1 and 6) == 0) (if (composer.changedInstance(null)) 4 else 2) or changed1 else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(singleLine)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(enabled)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(isError)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(interactionSource)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(contentPadding)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(colors)) 1048576 else 524288)
    }
    val dirty2 = if ((changed1 and 0xc00000) == 0) dirty1 or (if (composer.changedInstance(container)) 8388608 else 4194304) else dirty1
    // The masks pick the low "unchanged" bit of each slot, and 306783378 and 4793490 are the
    // all-unchanged patterns for the two words. The body is skipped only when every parameter in
    // both words reads unchanged.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty2 and 0x492493) != 4793490)) {
        // Shifting by 12 and masking with 0xe moves interactionSource's slot bits into the first
        // parameter position that collectIsFocusedAsState expects.
        val focused = ComposeUtils.collectIsFocusedAsState(interactionSource, composer, (dirty2 shr 12) and 0xe).value as Boolean
        val unfocusedNotEmpty = TextFieldState.UnfocusedNotEmpty
        val unfocusedEmpty = TextFieldState.UnfocusedEmpty
        val focusedState = TextFieldState.Focused
        // Focus wins over content, so a focused field is Focused even when empty. Otherwise an
        // empty value gives UnfocusedEmpty and any text gives UnfocusedNotEmpty.
        val inputState = if (focused) focusedState else if (value.length == 0) unfocusedEmpty else unfocusedNotEmpty
        val labelColor: Long
        // The priority is disabled, then error, then focus, so a disabled field in error still
        // shows the disabled color.
        if (!enabled) {
            labelColor = colors.disabledLabelColor
        } else if (isError) {
            labelColor = colors.errorLabelColor
        } else if (focused) {
            labelColor = colors.focusedLabelColor
        } else {
            labelColor = colors.unfocusedLabelColor
        }
        val typography = composer.consume(TypographyLocals.LocalTypography) as Typography
        val largeStyle = typography.bodyLarge
        val smallStyle = typography.bodySmall
        val largeStyleColor = largeStyle.color()
        val unspecified = Color.Unspecified
        // Only one of the two styles has an unspecified color: fill it with the label color.
        val overrideUnspecified =
            ColorComparisons.areEqual(largeStyleColor, unspecified) && !ColorComparisons.areEqual(smallStyle.color(), unspecified) ||
                !ColorComparisons.areEqual(largeStyle.color(), unspecified) && ColorComparisons.areEqual(smallStyle.color(), unspecified)
        var smallColor = smallStyle.color()
        if (overrideUnspecified && smallColor == 16L) {
            smallColor = labelColor
        }
        var largeColor = largeStyle.color()
        if (overrideUnspecified && largeColor == 16L) {
            largeColor = labelColor
        }
        val hasLabel = label != null
        // Every animation below runs on this one transition keyed by inputState, so they all start
        // and settle together when the state changes.
        val transition = Transitions.updateTransition(inputState, "TextFieldInputState", composer, 48, 0)
        val targetState = transition.targetState
        val currentState = transition.currentState
        val spatialSpec = ComposeUtils.motionSpec(MotionToken.FastSpatial, composer)
        val floatConverter = Converters.FloatConverter

        val progressFromState = currentState.current() as TextFieldState
        // Each mapping runs inside its own replace group with a fixed key. The start and end calls
        // must stay paired and in this order, or the composer's slot positions stop lining up.
        composer.startReplaceGroup(-1436405362)
        // Label progress is 1 in every state except ordinal 1 with a label present, where it is 0,
        // so without a label the value never moves. The same mapping is applied to the current
        // state here and to the target state below, and animateValue interpolates between the two.
        val progressFrom: Float = when (progressFromState.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        val progressToState = targetState.value as TextFieldState
        composer.startReplaceGroup(-1436405362)
        val progressTo: Float = when (progressToState.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        transition.segment()
        composer.startReplaceGroup(-709912974)
        composer.end(false)
        val labelProgress = Transitions.animateValue(transition, progressFrom, progressTo, spatialSpec, floatConverter, composer, 196608)

        val fastEffects = MotionToken.FastEffects
        val fastEffectsSpec = ComposeUtils.motionSpec(fastEffects, composer)
        val slowEffectsSpec = ComposeUtils.motionSpec(MotionToken.SlowEffects, composer)
        val placeholderFromState = currentState.current() as TextFieldState
        composer.startReplaceGroup(-1093194547)
        // Placeholder alpha is 1 for ordinal 0, 1 for ordinal 1 only when there is no label, and 0
        // for ordinal 2. With a label, the placeholder therefore shows only in ordinal 0.
        val placeholderFrom: Float = when (placeholderFromState.ordinal) {
            0 -> 1.0f
            1 -> if (!hasLabel) 1.0f else 0.0f
            2 -> 0.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        val placeholderToState = targetState.value as TextFieldState
        composer.startReplaceGroup(-1093194547)
        val placeholderTo: Float = when (placeholderToState.ordinal) {
            0 -> 1.0f
            1 -> if (!hasLabel) 1.0f else 0.0f
            2 -> 0.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        val segment = transition.segment()
        composer.startReplaceGroup(-984009111)
        // Uses the fast spec unless the segment goes from unfocusedEmpty to focusedState or from
        // unfocusedNotEmpty to unfocusedEmpty; those two take the slow spec. focusedState to
        // unfocusedEmpty is always fast.
        val placeholderSpec =
            if (segment.isTransitioningTo(focusedState, unfocusedEmpty) ||
                !segment.isTransitioningTo(unfocusedEmpty, focusedState) && !segment.isTransitioningTo(unfocusedNotEmpty, unfocusedEmpty)
            ) fastEffectsSpec else slowEffectsSpec
        composer.end(false)
        val placeholderAlpha = Transitions.animateValue(transition, placeholderFrom, placeholderTo, placeholderSpec, floatConverter, composer, 196608)

        val prefixFromState = currentState.current() as TextFieldState
        composer.startReplaceGroup(-1258455321)
        val prefixFrom: Float = when (prefixFromState.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        val prefixToState = targetState.value as TextFieldState
        composer.startReplaceGroup(-1258455321)
        // prefixTo starts at 0 and is raised to 1 in exactly the cases where prefixFrom is 1, so
        // both ends follow one mapping written two ways.
        var prefixTo = 0.0f
        when (prefixToState.ordinal) {
            0 -> prefixTo = 1.0f
            1 -> if (!hasLabel) {
                prefixTo = 1.0f
            }
            2 -> prefixTo = 1.0f
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        composer.end(false)
        transition.segment()
        composer.startReplaceGroup(2126293195)
        composer.end(false)
        // Prefix/suffix alpha always uses the fast effects spec, whatever states the segment
        // joins, unlike the placeholder.
        val prefixSuffixAlpha = Transitions.animateValue(transition, prefixFrom, prefixTo, fastEffectsSpec, floatConverter, composer, 196608)

        val colorSpec = ComposeUtils.motionSpec(fastEffects, composer)
        val labelColorTargetState = targetState.value as TextFieldState
        composer.startReplaceGroup(-12973394)
        // labelStyleIndex maps each state ordinal to a style choice: entry 1 selects the
        // small-style color, and any other entry selects the large-style color.
        val styleIndex = TextFieldStateMappings.labelStyleIndex
        val converterColor: Long = when (styleIndex[labelColorTargetState.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        composer.end(false)
        // The color converter depends on the chosen color's color space. It is remembered and
        // rebuilt only when that space changes or on first composition.
        val colorSpace = Color.colorSpaceOf(converterColor)
        val colorSpaceChanged = composer.changed(colorSpace)
        var cachedConverter = composer.rememberedValue()
        val empty = ComposerConstants.Empty
        if (colorSpaceChanged || cachedConverter === empty) {
            val toVector = ColorToVector.INSTANCE
            val fromVector = ColorConverterLambda(2, colorSpace)
            val converter = TwoWayConverter(toVector, fromVector)
            composer.updateRememberedValue(converter)
            cachedConverter = converter
        }
        val colorConverter = cachedConverter as TwoWayConverter
        val labelColorFromState = currentState.current() as TextFieldState
        composer.startReplaceGroup(-12973394)
        val labelColorFrom: Long = when (styleIndex[labelColorFromState.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        composer.end(false)
        val initialLabelColor = Color(labelColorFrom)
        val labelColorToState = targetState.value as TextFieldState
        composer.startReplaceGroup(-12973394)
        val labelColorTo: Long = when (styleIndex[labelColorToState.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        composer.end(false)
        val targetLabelColor = Color(labelColorTo)
        transition.segment()
        composer.startReplaceGroup(1954111929)
        composer.end(false)
        // Label text color animates between the style colors chosen for the current and target
        // states, using the remembered converter.
        val labelTextStyleColor = Transitions.animateValue(transition, initialLabelColor, targetLabelColor, colorSpec, colorConverter, composer, 196608)

        val contentColorTargetState = targetState.value as TextFieldState
        composer.startReplaceGroup(-464752477)
        composer.end(false)
        val contentColorSpace = Color.colorSpaceOf(labelColor)
        val contentColorSpaceChanged = composer.changed(contentColorSpace)
        var cachedContentConverter = composer.rememberedValue()
        if (contentColorSpaceChanged || cachedContentConverter === empty) {
            val toVector = ColorToVector.INSTANCE
            val fromVector = ColorConverterLambda(2, contentColorSpace)
            val converter = TwoWayConverter(toVector, fromVector)
            composer.updateRememberedValue(converter)
            cachedContentConverter = converter
        }
        val contentColorConverter = cachedContentConverter as TwoWayConverter
        val contentColorFromState = transition.currentState.current() as TextFieldState
        composer.startReplaceGroup(-464752477)
        composer.end(false)
        val initialContentColor = Color(labelColor)
        val contentColorToState = targetState.value as TextFieldState
        composer.startReplaceGroup(-464752477)
        composer.end(false)
        val targetContentColor = Color(labelColor)
        transition.segment()
        composer.startReplaceGroup(1190923886)
        composer.end(false)
        val labelContentColor = Transitions.animateValue(transition, initialContentColor, targetContentColor, colorSpec, contentColorConverter, composer, 196608)

        // Created on first composition only, so the same LabelLayoutCache instance reaches
        // LabelContent on every recomposition.
        var cachedLayout = composer.rememberedValue()
        if (cachedLayout === empty) {
            cachedLayout = LabelLayoutCache()
            composer.updateRememberedValue(cachedLayout)
        }
        val labelCache = cachedLayout as LabelLayoutCache
        val decoratedLabel: ComposableLambda?
        if (label == null) {
            composer.startReplaceGroup(-1891724857)
            composer.end(false)
            decoratedLabel = null
        } else {
            composer.startReplaceGroup(-1891724856)
            decoratedLabel = ComposeUtils.rememberComposableLambda(
                -1076580032,
                LabelContent(largeStyle, smallStyle, labelProgress, labelContentColor, overrideUnspecified, labelTextStyleColor, label, labelCache),
                composer,
            )
            composer.end(false)
        }
        // The two derived alpha states are remembered on first composition and never rebuilt. They
        // wrap the animated state objects themselves rather than the values those objects hold
        // now.
        var cachedPlaceholder = composer.rememberedValue()
        if (cachedPlaceholder === empty) {
            val policy = TaggedLambda.STRUCTURAL
            val reader = StateReader(placeholderAlpha, 3)
            val derived = DerivedState(reader, policy)
            composer.updateRememberedValue(derived)
            cachedPlaceholder = derived
        }
        val placeholderAlphaState = cachedPlaceholder as ReadableState
        composer.startReplaceGroup(-1890217110)
        composer.end(false)
        var cachedPrefixSuffix = composer.rememberedValue()
        if (cachedPrefixSuffix === empty) {
            val policy = TaggedLambda.STRUCTURAL
            val reader = StateReader(prefixSuffixAlpha, 4)
            val derived = DerivedState(reader, policy)
            composer.updateRememberedValue(derived)
            cachedPrefixSuffix = derived
        }
        val prefixSuffixAlphaState = cachedPrefixSuffix as ReadableState
        // These start/end pairs produce no content but still take group positions. Removing or
        // reordering them shifts every later remembered slot.
        composer.startReplaceGroup(-1889500886)
        composer.end(false)
        composer.startReplaceGroup(-1888924534)
        composer.end(false)
        composer.startReplaceGroup(-1888749663)
        composer.end(false)
        composer.startReplaceGroup(-1888469888)
        composer.end(false)
        composer.startReplaceGroup(-1888176380)
        composer.end(false)
        composer.startReplaceGroup(-1886778186)
        // labelSize starts at Size(0L), and the same MutableState is handed to both the container
        // lambda and the placement lambda.
        var cachedSize = composer.rememberedValue()
        if (cachedSize === empty) {
            cachedSize = States.mutableStateOf(Size(0L))
            composer.updateRememberedValue(cachedSize)
        }
        val labelSize = cachedSize as MutableState
        val decoratedContainer = ComposeUtils.rememberComposableLambda(
            528115858,
            DecorationContainer(labelSize, labelPosition, contentPadding, container, 1),
            composer,
        )
        // This is a property reference to labelProgress.value, so LabelProgressProvider reads the
        // animated progress each time it is asked rather than a value captured now.
        val progressReference = PropertyRef(0, 4, ReadableState::class.java, labelProgress, "value", "getValue()Ljava/lang/Object;")
        val labelProgressProvider = LabelProgressProvider(progressReference)
        // Rebuilt when labelPosition's slot reads 4 (0x1c00 selects that slot, and 2048 is 4
        // shifted into it) or when labelProgress is a different instance.
        val placementChanged = ((dirty and 0x1c00) == 2048) or composer.changed(labelProgress)
        var cachedPlacement = composer.rememberedValue()
        if (placementChanged || cachedPlacement === empty) {
            cachedPlacement = CapturingLambda(labelPosition, labelProgress, labelSize)
            composer.updateRememberedValue(cachedPlacement)
        }
        // Slots passed as null here are fixed as absent. The last two ints remap this function's
        // dirty bits into textFieldLayout's parameter slots.
        CoroutineScopes.textFieldLayout(
            innerTextField, null, decoratedLabel, null, null, null, null, singleLine, labelPosition,
            labelProgressProvider, cachedPlacement as UnaryOperation, decoratedContainer, null, contentPadding, composer,
            ((dirty shr 3) and 0x70) or 6 or ((dirty2 shl 21) and 0xe000000) or ((dirty shl 18) and 0x70000000),
            (0xe000 and (dirty2 shr 3)) or 0x180,
        )
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this call can be restarted on its own. The block reruns it with the
    // original changed words, not the computed dirty ones.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TextFieldDecorationRestart(
            value, innerTextField, labelPosition, label, singleLine, enabled, isError,
            interactionSource, contentPadding, colors, container, changed, changed1,
        )
    }
}

/**
 * Passes contentColor and textStyle to ColorTransition.provide around content. The call is skipped
 * when all three parameters read unchanged (mask 0x93 compared with 146).
 */
fun provideContentColorTextStyle(
    contentColor: Long,
    textStyle: TextStyle,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(396611577)
    // contentColor and textStyle are always checked against the composer, even when changed
    // already holds bits for them.
    var dirty = (if (composer.changedLong(contentColor)) 4 else 2) or changed or (if (composer.changed(textStyle)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        ColorTransition.provide(contentColor, textStyle, content, composer, dirty and 0x3fe)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ContentColorRestart(contentColor, textStyle, content, changed, 1)
    }
}

// Scaffold with top bar, bottom bar, snackbar host and floating action button slots.
fun gateSurface(
    modifier: Modifier,
    topBar: BinaryOperation,
    bottomBar: BinaryOperation,
    snackbarHost: BinaryOperation,
    floatingActionButton: BinaryOperation,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1211482744)
    // Bits 2, 0x10, 0x80 and 0x100 of defaults mark topBar, floatingActionButton, contentColor and
    // contentWindowInsets as omitted. An omitted slot is given fixed bits instead of being
    // checked.
    var dirty = changed or 6
    val topBarDefault = defaults and 2
    var topBarSlot = topBar
    if (topBarDefault != 0) {
        dirty = changed or 0x36
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(topBar)) 32 else 16)
    }
    var dirtySlots = dirty or 0xd80
    val fabDefault = defaults and 0x10
    var fabSlot = floatingActionButton
    if (fabDefault != 0) {
        dirtySlots = dirty or 0x6d80
    } else if ((changed and 0x6000) == 0) {
        dirtySlots = dirtySlots or (if (composer.changedInstance(floatingActionButton)) 16384 else 8192)
    }
    val dirtyColors = dirtySlots or 0x30000 or (if (composer.changedLong(containerColor)) 1048576 else 524288) or
        (if ((defaults and 0x80) == 0 && composer.changedLong(contentColor)) 8388608 else 4194304)
    var insets = contentWindowInsets
    val insetsBits: Int
    if ((defaults and 0x100) == 0) {
        if (composer.changed(contentWindowInsets)) {
            insetsBits = 67108864
        } else {
            insetsBits = 33554432
        }
    } else {
        insetsBits = 33554432
    }
    var dirtyAll = dirtyColors or insetsBits
    val unchanged = false
    var fabPosition = floatingActionButtonPosition
    var resolvedContentColor = contentColor
    val resolvedModifier: Modifier
    val snackbarSlot: BinaryOperation
    val bottomBarSlot: BinaryOperation
    if (composer.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
        composer.startDefaults()
        // Bit 0 of changed together with valid defaults means defaults were applied in an earlier
        // pass. Caller values are then kept, and only the dirty slots of omitted parameters are
        // cleared.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 0x80) != 0) {
                // 0xfe3fffff clears contentColor's slot bits 22 to 24, and 0xf1ffffff clears those
                // of contentWindowInsets, bits 25 to 27.
                dirtyAll = dirtyAll and 0xfe3fffff.toInt()
            }
            resolvedModifier = modifier
            bottomBarSlot = bottomBar
            snackbarSlot = snackbarHost
            dirtyAll = if ((defaults and 0x100) != 0) dirtyAll and 0xf1ffffff.toInt() else dirtyAll
        } else {
            if (topBarDefault != 0) {
                topBarSlot = ScaffoldDefaults.topBar
            }
            val defaultBottomBar = ScaffoldDefaults.bottomBar
            val defaultSnackbarHost = ScaffoldDefaults.snackbarHost
            if (fabDefault != 0) {
                fabSlot = ScaffoldDefaults.floatingActionButton
            }
            if ((defaults and 0x80) != 0) {
                resolvedContentColor = ColorSchemes.contentColorFor(containerColor, composer)
                dirtyAll = dirtyAll and 0xfe3fffff.toInt()
            }
            val insetsDefault = defaults and 0x100
            val emptyModifier = NoOpModifier.INSTANCE
            if (insetsDefault != 0) {
                val systemBars = WindowInsetsHolders.current(composer).systemBars
                val displayCutout = WindowInsetsHolders.current(composer).displayCutout
                // Omitted insets default to the union of the current system bars and display
                // cutout.
                insets = UnionInsets(systemBars, displayCutout)
                bottomBarSlot = defaultBottomBar
                dirtyAll = dirtyAll and 0xf1ffffff.toInt()
            } else {
                bottomBarSlot = defaultBottomBar
            }
            snackbarSlot = defaultSnackbarHost
            resolvedModifier = emptyModifier
            fabPosition = 2
        }
        composer.endDefaults()
        val insetsDirty = (0xe000000 and dirtyAll) xor 0x6000000
        // Insets count as changed either when their slot is uncertain and the composer sees a new
        // value, or when the slot already reads 4.
        val insetsChanged = if (insetsDirty > 67108864 && composer.changed(insets) || (dirtyAll and 0x6000000) == 67108864) 1 else 0
        var cachedInsets = composer.rememberedValue()
        val empty = ComposerConstants.Empty
        // MutableWindowInsets is rebuilt only when insets change, and its identity is one of the
        // keys for the callback below.
        if (insetsChanged != 0 || cachedInsets === empty) {
            cachedInsets = MutableWindowInsets(insets)
            composer.updateRememberedValue(cachedInsets)
        }
        val safeInsets = cachedInsets as MutableWindowInsets
        val callbackChanged = composer.changed(safeInsets) or
            (if (insetsDirty > 67108864 && composer.changed(insets) || (dirtyAll and 0x6000000) == 67108864) true else unchanged)
        var cachedCallback = composer.rememberedValue()
        if (callbackChanged || cachedCallback === empty) {
            cachedCallback = CapturingLambda(6, safeInsets, insets)
            composer.updateRememberedValue(cachedCallback)
        }
        // The callback, rebuilt when safeInsets or insets change, is attached to resolvedModifier
        // through onConsumedWindowInsetsChanged before the surface receives that modifier.
        val insetsModifier = ModifierUtils.onConsumedWindowInsetsChanged(resolvedModifier, cachedCallback as UnaryOperation)
        // Every slot, plus safeInsets and fabPosition, goes into one remembered content lambda
        // that is drawn inside the surface.
        val scaffoldContent = ComposeUtils.rememberComposableLambda(
            848889571,
            ScaffoldContent(fabPosition, topBarSlot, content, snackbarSlot, fabSlot, safeInsets, bottomBarSlot),
            composer,
        )
        val shifted = dirtyAll shr 12
        Surfaces.surface(insetsModifier, null, containerColor, resolvedContentColor, 0.0f, scaffoldContent, composer, (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114)
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        bottomBarSlot = bottomBar
        snackbarSlot = snackbarHost
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block gets the resolved modifier, slots, position and content color together
        // with the original changed and defaults words.
        scope.block = ScaffoldRestart(
            resolvedModifier, topBarSlot, bottomBarSlot, snackbarSlot, fabSlot, fabPosition,
            containerColor, resolvedContentColor, insets, content, changed, defaults,
        )
    }
}

// Subcomposes the scaffold slots and lays them out with the remembered measure policy.
fun BasicTextFieldWithDefaults(
    fabPosition: Int,
    topBar: BinaryOperation,
    content: ComposableLambda,
    snackbarHost: BinaryOperation,
    floatingActionButton: BinaryOperation,
    contentWindowInsets: WindowInsets,
    bottomBar: BinaryOperation,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-280287501)
    // Every parameter is checked against the composer whatever changed says. Skipping needs all
    // seven slots to read unchanged (mask 0x92493 compared with 599186).
    val dirty = changed or (if (composer.changedInt(fabPosition)) 4 else 2) or (if (composer.changedInstance(topBar)) 32 else 16) or
        (if (composer.changedInstance(content)) 256 else 128) or (if (composer.changedInstance(snackbarHost)) 2048 else 1024) or
        (if (composer.changedInstance(floatingActionButton)) 16384 else 8192) or (if (composer.changed(contentWindowInsets)) 131072 else 65536) or
        (if (composer.changedInstance(bottomBar)) 1048576 else 524288)
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        var cachedHolder = composer.rememberedValue()
        val empty = ComposerConstants.Empty
        // One ScaffoldMeasureHolder is created on first composition and shared by the content
        // wrapper and the measure policy.
        if (cachedHolder === empty) {
            cachedHolder = ScaffoldMeasureHolder()
            composer.updateRememberedValue(cachedHolder)
        }
        val measureHolder = cachedHolder as ScaffoldMeasureHolder
        // Each slot wrapper is rebuilt only when its own dirty slot reads 4. Otherwise its
        // identity stays the same, so the policy check below sees no change.
        val topBarChanged = (dirty and 0x70) == 32
        var cachedTopBar = composer.rememberedValue()
        if (topBarChanged || cachedTopBar === empty) {
            val wrapper = SlotWrapper(6, topBar)
            cachedTopBar = ComposableLambda(wrapper, true, 605195056)
            composer.updateRememberedValue(cachedTopBar)
        }
        val topBarLambda = cachedTopBar as BinaryOperation
        val snackbarChanged = (dirty and 0x1c00) == 2048
        var cachedSnackbar = composer.rememberedValue()
        if (snackbarChanged || cachedSnackbar === empty) {
            val wrapper = SlotWrapper(5, snackbarHost)
            cachedSnackbar = ComposableLambda(wrapper, true, 418899191)
            composer.updateRememberedValue(cachedSnackbar)
        }
        val snackbarLambda = cachedSnackbar as BinaryOperation
        val fabChanged = (0xe000 and dirty) == 16384
        var cachedFab = composer.rememberedValue()
        if (fabChanged || cachedFab === empty) {
            val wrapper = SlotWrapper(4, floatingActionButton)
            cachedFab = ComposableLambda(wrapper, true, 338600263)
            composer.updateRememberedValue(cachedFab)
        }
        val fabLambda = cachedFab as BinaryOperation
        val contentChanged = (dirty and 0x380) == 256
        var cachedContent = composer.rememberedValue()
        if (contentChanged || cachedContent === empty) {
            val wrapper = ContentSlotWrapper(6, content, measureHolder)
            cachedContent = ComposableLambda(wrapper, true, -1776388365)
            composer.updateRememberedValue(cachedContent)
        }
        val contentLambda = cachedContent as BinaryOperation
        val bottomBarChanged = (dirty and 0x380000) == 1048576
        var cachedBottomBar = composer.rememberedValue()
        if (bottomBarChanged || cachedBottomBar === empty) {
            val wrapper = SlotWrapper(3, bottomBar)
            cachedBottomBar = ComposableLambda(wrapper, true, -1731662488)
            composer.updateRememberedValue(cachedBottomBar)
        }
        val bottomBarLambda = cachedBottomBar as BinaryOperation
        // The measure policy is rebuilt when the insets or fabPosition slot reads changed or any
        // wrapper is a new instance; otherwise the remembered policy is reused.
        val policyChanged = ((dirty and 0x70000) == 131072) or composer.changed(topBarLambda) or composer.changed(snackbarLambda) or
            composer.changed(fabLambda) or ((dirty and 0xe) == 4) or composer.changed(bottomBarLambda) or composer.changed(contentLambda)
        // The remembered reads in this function come in a fixed order. Adding, removing or
        // reordering one shifts which cached value each later read returns.
        var cachedPolicy = composer.rememberedValue()
        if (policyChanged || cachedPolicy === empty) {
            val measurePolicy = ScaffoldMeasurePolicy(contentWindowInsets, topBarLambda, snackbarLambda, fabLambda, fabPosition, bottomBarLambda, measureHolder, contentLambda)
            composer.updateRememberedValue(measurePolicy)
            cachedPolicy = measurePolicy
        }
        // Hands the remembered policy to subcomposeLayout with no modifier.
        SubcomposeLayouts.subcomposeLayout(null, cachedPolicy as BinaryOperation, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScaffoldLayoutRestart(fabPosition, topBar, content, snackbarHost, floatingActionButton, contentWindowInsets, bottomBar, changed)
    }
}

/**
 * Builds "file:" followed by path, or just "file:" when path is null, and stores path unparsed
 * with scheme "file" and no authority. No escaping is applied.
 */
fun fileUri(path: String?): Uri {
    val separator = PathSeparators.SYSTEM
    val builder = StringBuilder()
    builder.append("file")
    builder.append(':')
    if (path != null) {
        builder.append(path)
    }
    val data = builder.toString()
    return Uri(data, separator, "file", null, path)
}

// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = java.lang.Float.floatToRawIntBits(first).toLong()
    // Only the low word needs masking. A second float with its sign bit set gives a negative int,
    // and its sign extension would otherwise overwrite the first value in the high half.
    return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Builds a Selection whose start and end anchors are each snapped to the boundary around that
 * handle's raw offset, and records whether the handles are crossed.
 */
fun adjustSelection(layout: SelectionLayout, boundary: TaggedLambda): Selection {
    val crossStatus = layout.getCrossStatus()
    val info = layout.info as SelectableInfo
    val crossed = crossStatus == CrossStatus.CROSSED
    return Selection(anchorForHandle(info, crossed, true, boundary), anchorForHandle(info, crossed, false, boundary), crossed)
}

fun anchorForHandle(info: SelectableInfo, crossed: Boolean, isStart: Boolean, boundary: TaggedLambda): SelectionAnchor {
    val offset = if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset
    val range: Long
    // Tag 8 snaps to paragraph bounds found in the layout's full text; every other tag uses the
    // layout's word boundary.
    when (boundary.tag) {
        8 -> {
            val text = (info.textLayoutResult as TextLayoutResult).layoutInput.text.text
            range = AbstractRecord.packTextRange(ParagraphBoundaries.start(text, offset), ParagraphBoundaries.end(text, offset))
        }
        else -> range = (info.textLayoutResult as TextLayoutResult).wordBoundary(offset)
    }
    // Takes the high half when crossed xor isStart is true, and the low half otherwise. An
    // uncrossed start handle takes the high half, an uncrossed end handle takes the low half, and
    // crossing swaps them.
    val position: Long = if (crossed xor isStart) range shr 32 else 0xffffffffL and range
    return info.anchorForOffset(position.toInt())
}

// Waits until an event arrives in which every pointer change is up, then returns its first change.
suspend fun awaitAllUp(scope: PointerScope): Any? {
    while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
        val type = event.type
        val changes = event.changes
        // Events whose type shares no bit with 0x42 are ignored, as are events with any change not
        // yet up. The loop returns only on an event in which every change is up.
        if ((type and 0x42) != 0) {
            val size = changes.size
            var index = 0
            while (true) {
                if (index >= size) {
                    return changes[0]
                }
                if (!ComposeUtils.isUp(changes[index] as PointerInputChange)) {
                    break
                }
                index++
            }
        }
    }
}

/**
 * Keeps the anchor's selectableId but takes the given offset and the bidi run direction at that
 * offset.
 */
fun anchorAt(anchor: SelectionAnchor, info: SelectableInfo, offset: Int): SelectionAnchor {
    val direction = (info.textLayoutResult as TextLayoutResult).bidiRunDirection(offset)
    val selectableId = anchor.selectableId
    return SelectionAnchor(direction, offset, selectableId)
}

/**
 * Remembers three things in order: a collector block keyed on context and flow, a state seeded
 * once with initial, and a producer keyed on that block. Later initial values are ignored. The
 * effect is keyed on flow and context, so it restarts the producer when either changes, and the
 * same state object is returned every time.
 */
fun collectAsState(flow: Flow, initial: Any?, composer: Composer, changed: Int, defaults: Int): MutableState {
    val context = EmptyContext.INSTANCE
    val flowChanged = composer.changedInstance(context) or composer.changedInstance(flow)
    var cachedBlock = composer.rememberedValue()
    val empty = ComposerConstants.Empty
    if (flowChanged || cachedBlock === empty) {
        cachedBlock = CollectLambda(context, flow, null, 23)
        composer.updateRememberedValue(cachedBlock)
    }
    val block = cachedBlock as BinaryOperation
    var cachedState = composer.rememberedValue()
    if (cachedState === empty) {
        cachedState = States.mutableStateOf(initial)
        composer.updateRememberedValue(cachedState)
    }
    val state = cachedState as MutableState
    val blockChanged = composer.changedInstance(block)
    var cachedProducer = composer.rememberedValue()
    if (blockChanged || cachedProducer === empty) {
        cachedProducer = ProduceStateLambda(block, state, null, 1)
        composer.updateRememberedValue(cachedProducer)
    }
    Composable2.launchedEffect(flow, context, cachedProducer as BinaryOperation, composer)
    return state
}

/**
 * Returns null when the path has no non-empty segments. Otherwise the segments are joined with
 * uri.separator, and the separator is restored in front if the path began with it, so "/a//b" with
 * separator "/" gives "/a/b".
 */
fun pathOf(uri: Uri): String? {
    val segments = pathSegments(uri)
    val separator = uri.separator
    if (segments.isEmpty()) {
        return null
    }
    // Cannot be null here: pathSegments returns an empty list for a null path, and that case
    // returned above.
    val path = uri.path!!
    val prefix = if (!Strings.startsWith(path, separator, false)) "" else separator
    return CollectionUtils.joinToString(segments, uri.separator, prefix, null, null, 60)
}

/**
 * Any position that passes the type check maps to Alignments.Start.
 */
fun labelAlignment(position: LabelPosition): HorizontalAlignment {
    if (position !is LabelPosition) {
        throw IllegalArgumentException("Unknown position: $position")
    }
    return Alignments.Start
}

/**
 * Splits on '/' and drops empty pieces, so leading, trailing and doubled slashes produce no
 * segments. A null path gives the shared empty list.
 */
fun pathSegments(uri: Uri): List<*> {
    val path = uri.path ?: return EmptyLists.INSTANCE
    val segments = ArrayList<String>()
    var start = -1
    var end: Int
    while (start < path.length) {
        // start begins at -1 and is stepped past each slash found. For "a/" the loop yields "a",
        // then an empty piece after the slash that is skipped, and it stops once start reaches the
        // length.
        start++
        end = StringSearch.indexOf(path, '/', start, 4)
        if (end == -1) {
            end = path.length
        }
        val segment = path.substring(start, end)
        if (segment.length > 0) {
            segments.add(segment)
        }
        start = end
    }
    return segments
}

val crossIcon: ImageVector
    get() {
        val cached = crossIconCache
        if (cached != null) {
            return cached
        }
        // Built on the first read and kept in crossIconCache. It uses a 24 by 24 viewport with two
        // stroked paths, one between (18,6) and (6,18) and one between (6,6) and (18,18).
        val builder = ImageVectorBuilder("X", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val firstFill = SolidColor(Colors.fromInt(0))
        val firstStroke = SolidColor(Colors.fromLong(4278190080L))
        val firstPath = ArrayList<Any>(32)
        PathNodes.line(18.0f, 6.0f, firstPath, 6.0f, 18.0f)
        ImageVectorBuilder.addPath(builder, firstPath, firstFill, 1.0f, firstStroke, 1.0f, 2.0f, 1, 1, 4.0f)
        val secondFill = SolidColor(Colors.fromInt(0))
        val secondStroke = SolidColor(Colors.fromLong(4278190080L))
        val secondPath = ArrayList<Any>(32)
        PathNodes.line(6.0f, 6.0f, secondPath, 18.0f, 18.0f)
        ImageVectorBuilder.addPath(builder, secondPath, secondFill, 1.0f, secondStroke, 1.0f, 2.0f, 1, 1, 4.0f)
        val icon = builder.build()
        crossIconCache = icon
        return icon
    }

fun matchesAt(bytes: ByteArray, offset: Int, text: String): Boolean {
    // Bounds are checked before decoding, so a negative offset or text running past the end gives
    // false instead of an exception. text.length serves as the byte count, one byte per ASCII
    // char.
    return offset >= 0 && text.length + offset <= bytes.size && String(bytes, offset, text.length, CharsetConstants.ASCII) == text
}

fun iteratorOf(block: BinaryOperation): SequenceIterator {
    // block is not invoked here. It is only created as an unintercepted coroutine, with the
    // iterator as both receiver and completion, and stored as the iterator's nextStep.
    val iterator = SequenceIterator()
    iterator.nextStep = Coroutines.createUnintercepted(iterator, iterator, block)
    return iterator
}

// Decodes %XX escapes into the shared buffer; returns the text unchanged when nothing was decoded.
fun percentDecode(text: String, buffer: ByteArray): String {
    val length = text.length
    // Only positions before length − 2 can start a full %XX escape, so max bounds the escape scan
    // and the last two chars are always copied raw.
    val max = Math.max(0, length - 2)
    var index = 0
    var written = 0
    while (true) {
        if (index >= max) {
            // index equals written only while no escape has been consumed. Text with no escape
            // before max therefore comes back as the same string without copying the rest, and
            // inputs shorter than 3 chars return at once.
            if (index == written) {
                return text
            }
            if (index >= length) {
                // Each escape turns three chars into one byte, so written never exceeds length −
                // 2, which is the buffer size parseUri allocates for its longest part.
                Bounds.checkRange(0, written, buffer.size)
                return String(buffer, 0, written, CharsetConstants.DEFAULT)
            }
        } else if (text[index] == '%') {
            val hexStart = index + 1
            val hexEnd = index + 3
            try {
                val hex = text.substring(hexStart, hexEnd)
                ModifierUtils.checkRadix(16)
                // index < max guarantees index + 3 ≤ length, so the substring stays in range. For
                // example, "%41" becomes the single byte 0x41. An invalid pair throws
                // NumberFormatException, which is swallowed, and the '%' is then copied as an
                // ordinary char below.
                buffer[written] = Integer.parseInt(hex, 16).toByte()
                written++
                index = hexEnd
                continue
            } catch (e: NumberFormatException) {
            }
        }
        // Each char is stored as its low byte, and the filled buffer is later decoded with the
        // default charset.
        buffer[written] = text[index].code.toByte()
        written++
        index++
    }
}

// Reads four bytes little-endian; out-of-range offsets give 0.
fun readIntLE(bytes: ByteArray, offset: Int): Long {
    var value = 0L
    if (offset >= 0 && offset + 4 <= bytes.size) {
        for (i in 0 until 4) {
            // Masking with 0xff stops negative bytes from sign-extending. For example, bytes 0x10,
            // 0x27, 0, 0 give 0x2710, which is 10000, and results always fall between 0 and 2^32 −
            // 1.
            value = value or ((bytes[offset + i].toLong() and 0xffL) shl (i * 8))
        }
    }
    return value
}

/**
 * Wraps block in SafeFlowBlock and returns it as a SafeFlow; the block is not run here.
 */
fun flow(block: FlowBlock): SafeFlow {
    val body = SafeFlowBlock(block, null)
    return SafeFlow(body)
}

/**
 * A missing property, or one hidden by a SecurityException, yields default without any range
 * check. A non-numeric or out-of-range value throws IllegalStateException naming the property. The
 * range is inclusive, so min 1 and max 10 accept both 1 and 10.
 */
fun systemProp(name: String, default: Long, min: Long, max: Long): Long {
    var value: String? = null
    try {
        value = System.getProperty(name)
    } catch (e: SecurityException) {
    }
    if (value == null) {
        return default
    }
    val parsed = Strings.toLongOrNull(value)
    if (parsed == null) {
        throw IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'").toString())
    }
    val longValue: Long = parsed
    if (min > longValue || longValue > max) {
        throw IllegalStateException(
            ("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + longValue + "'").toString()
        )
    }
    return longValue
}

fun systemPropInt(name: String, default: Int, defaults: Int): Int {
    // The lower bound is always 1. Bit 8 of defaults raises the upper bound from 2097150 to
    // Int.MAX_VALUE, so toInt never truncates an accepted value.
    return systemProp(name, default.toLong(), 1L, if ((defaults and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L).toInt()
}

// Splits a URI string into scheme, authority and path, decoding percent escapes.
fun parseUri(text: String): Uri {
    val separator = PathSeparators.SYSTEM
    val data: String
    // When the separator is not "/", separators are first rewritten to "/" and data then differs
    // from text, which disables the bare-colon scheme branch. For example, "C:\x" with separator
    // "\" becomes "C:/x" and is parsed entirely as a path.
    if (!Converters.areEqual(separator, "/")) {
        data = Strings.replace(text, separator, "/", false)
    } else {
        data = text
    }
    var schemeAllowed = true
    var fragmentStart = -1
    var pathStart = -1
    var queryStart = -1
    var authorityStart = -1
    var schemeEnd = -1
    // One pass records where each part starts. A colon counts only before any '/', '?' or '#' has
    // been seen, and query and fragment markers are taken only the first time they appear.
    var i = 0
    while (i < data.length) {
        val c = data[i]
        if (c != '#') {
            if (c != '/') {
                if (c != ':') {
                    if (c == '?' && queryStart == -1 && fragmentStart == -1) {
                        queryStart = i + 1
                    }
                } else if (schemeAllowed && queryStart == -1 && fragmentStart == -1) {
                    val afterSlashes = i + 2
                    if (afterSlashes < text.length && text[i + 1] == '/' && text[afterSlashes] == '/') {
                        authorityStart = i + 3
                        schemeAllowed = false
                        schemeEnd = i
                        i = afterSlashes
                    } else if (data == text) {
                        // Without "//", everything after the colon is the path and the authority
                        // is the empty text between authorityStart and pathStart. For example,
                        // "mailto:x" gives scheme "mailto" and path "x".
                        pathStart = i + 1
                        schemeEnd = i
                        i = pathStart
                        authorityStart = i
                    }
                }
            } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                // A first '/' with no authority means the path starts at 0, so a relative "a/b"
                // keeps its first segment.
                if (authorityStart == -1) {
                    pathStart = 0
                } else {
                    pathStart = i
                }
                schemeAllowed = false
            }
        } else if (fragmentStart == -1) {
            fragmentStart = i + 1
        }
        i++
    }
    val noLimit = Int.MAX_VALUE
    // Each part ends where the next one's marker sits: the fragment marker ends query, path and
    // authority, and the query marker ends path and authority.
    val fragmentLimit = Math.min(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, data.length)
    val queryLimit = Math.min(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, fragmentLimit)
    val scheme: String?
    val authority: String?
    if (authorityStart != -1) {
        scheme = data.substring(0, schemeEnd)
        authority = data.substring(authorityStart, Math.min(if (pathStart != -1) pathStart else noLimit, queryLimit))
    } else {
        authority = null
        scheme = null
    }
    val path: String?
    if (pathStart != -1) {
        path = data.substring(pathStart, queryLimit)
    } else {
        path = null
    }
    val query: String?
    if (queryStart != -1) {
        query = data.substring(queryStart, fragmentLimit)
    } else {
        query = null
    }
    val fragment: String?
    if (fragmentStart != -1) {
        fragment = data.substring(fragmentStart, data.length)
    } else {
        fragment = null
    }
    // One buffer, sized for the longest part minus two, serves every percentDecode call in turn.
    // Each call builds its own String from the buffer before the next call overwrites it.
    val buffer = ByteArray(
        Math.max(
            0,
            Math.max(
                scheme?.length ?: 0,
                Math.max(
                    authority?.length ?: 0,
                    Math.max(path?.length ?: 0, Math.max(query?.length ?: 0, fragment?.length ?: 0))
                )
            ) - 2
        )
    )
    val decodedScheme = if (scheme != null) percentDecode(scheme, buffer) else null
    val decodedAuthority = if (authority != null) percentDecode(authority, buffer) else null
    val decodedPath = if (path != null) percentDecode(path, buffer) else null
    if (query != null) {
        percentDecode(query, buffer)
    }
    if (fragment != null) {
        percentDecode(fragment, buffer)
    }
    return Uri(data, separator, decodedScheme, decodedAuthority, decodedPath)
}

/**
 * Chooses the anchor for the moving handle. It snaps to a word when the selectable or line
 * changed, keeps the previous anchor when the handle has not moved, and otherwise picks a
 * character or word anchor based on direction and on whether the previous anchor sat on a word
 * edge.
 */
fun updateSelectionBoundary(layout: SelectionLayout, info: SelectableInfo, previous: SelectionAnchor): SelectionAnchor {
    val end = info.rawEndHandleOffset
    val start = info.rawStartHandleOffset
    val isStartHandle = layout.isStartHandle
    val currentOffset = if (isStartHandle) start else end
    val textLayout = info.textLayoutResult as TextLayoutResult
    val previousOffset = info.rawPreviousHandleOffset
    val lineLambda = LineForOffsetLambda(info, currentOffset)
    val mode = LazyThreadMode.NONE
    // currentLine and wordAnchor are wrapped in Colors.lazy and are read through value only in the
    // branches that need them.
    val currentLine = Colors.lazy(mode, lineLambda)
    val otherOffset = if (isStartHandle) end else start
    val wordAnchor = Colors.lazy(mode, AnchorLambda(info, currentOffset, otherOffset, layout, currentLine))
    // Anchors from a selectable whose id is not 1 always snap to a word.
    if (1L != previous.selectableId) {
        return wordAnchor.value as SelectionAnchor
    }
    if (currentOffset == previousOffset) {
        return previous
    }
    val previousLine = textLayout.multiParagraph.lineForOffset(previousOffset)
    // A move onto another line snaps to a word.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return wordAnchor.value as SelectionAnchor
    }
    val previousAnchorOffset = previous.offset
    val previousWord = textLayout.wordBoundary(previousAnchorOffset)
    if (previousOffset != -1) {
        if (currentOffset == previousOffset) {
            return info.anchorForOffset(currentOffset)
        }
        val crossed = CrossStatus.CROSSED
        val status = if (start < end) CrossStatus.NOT_CROSSED else if (start > end) crossed else CrossStatus.COLLAPSED
        // Returns a character anchor when the handle moved in the checked direction: current ≥
        // previous for a start handle of an uncrossed selection, and current ≤ previous for an
        // uncrossed end handle, with crossing flipping both.
        if (if ((status == crossed) xor isStartHandle) currentOffset >= previousOffset else currentOffset <= previousOffset) {
            return info.anchorForOffset(currentOffset)
        }
    }
    // If the previous anchor was inside a word rather than on either edge, the handle stays
    // character-precise. Only an anchor sitting on a word edge snaps to a word again.
    if (previousAnchorOffset != (previousWord shr 32).toInt() && previousAnchorOffset != (0xffffffffL and previousWord).toInt()) {
        return info.anchorForOffset(currentOffset)
    }
    return wordAnchor.value as SelectionAnchor
}

// Reads the duration in milliseconds of a RIFF/WAVE file from its header, or null if it can't be determined.
fun wavDurationMillis(file: File): Long? {
    // A failure to read the length counts as 0, which fails the 46-byte minimum below, so such
    // files give null.
    val fileLength = runCatching { file.length() }.getOrDefault(0L)
    val isFile = file.isFile
    if (isFile && fileLength >= 46L) {
        // At most the first 4096 bytes are read. A data chunk whose header starts beyond what was
        // read is never found, and the result is null.
        val header = ByteArray(Math.min(4096L, fileLength).toInt())
        // Uses a single read call and keeps only the bytes it actually returned.
        val read = runCatching { FileInputStream(file).use { stream -> stream.read(header) } }.getOrDefault(-1)
        if (read > 0) {
            val bytes = Arrays.copyOf(header, read)
            if (matchesAt(bytes, 0, "RIFF") && matchesAt(bytes, 8, "WAVE")) {
                var byteRate = 0L
                // Chunks start after the 12-byte RIFF/WAVE header. Each has a 4-byte ASCII id and
                // a 4-byte little-endian size before its data.
                var offset = 12
                while (offset + 8 <= bytes.size) {
                    val chunkId = String(bytes, offset, 4, CharsetConstants.ASCII)
                    var chunkSize = readIntLE(bytes, offset + 4)
                    val dataStart = offset + 8L
                    if (chunkId == "fmt ") {
                        // byteRate sits 16 bytes into the fmt chunk: the 8-byte chunk header, then
                        // 8 bytes of format fields. The next offset is still computed from
                        // dataStart, which was taken before this change.
                        offset += 16
                        byteRate = readIntLE(bytes, offset)
                    } else if (chunkId == "data") {
                        // A data chunk seen before any usable fmt chunk has no rate to divide by,
                        // so the result is null.
                        if (byteRate <= 0L) {
                            return null
                        }
                        // A zero or oversized size is replaced by the number of bytes the file
                        // holds after the chunk header, so a truncated recording still gets a
                        // duration.
                        if (chunkSize <= 0L || dataStart + chunkSize > fileLength) {
                            chunkSize = fileLength - dataStart
                        }
                        if (chunkSize <= 0L) {
                            return null
                        }
                        // Example: 176400 data bytes at a byteRate of 176400 give 1000 ms.
                        // Multiplying before dividing keeps millisecond precision.
                        return chunkSize * 1000L / byteRate
                    }
                    if (chunkSize <= 0L) {
                        return null
                    }
                    // Chunks are padded to an even size.
                    val next = chunkSize % 2L + (dataStart + chunkSize)
                    // An offset beyond the Int range cannot index the header, so parsing stops
                    // with null.
                    if (next > 2147483647L) {
                        return null
                    }
                    offset = next.toInt()
                }
                return null
            }
        }
    }
    return null
}
