package unnamed

import kotlinx.coroutines.launch
import kotlin.math.abs

class SliderValueTracker(
    private val tracker: Tracker,
    private val slider: Slider
) : FloatValueSource {

    /**
     * Runs the tracker for [state] and, when the slider ends up a hair away from its rest
     * position, puts it back onto its current step.
     */
    override suspend fun sample(state: TrackScope, frameTime: Float): Float {
        return tracker.perform(state, frameTime, SliderLambda(this, state)).also {
            // Values with magnitude under 0.001 count as a hair off rest. Example: 0.0005 snaps
            // back, while 0.002 stays.
            when {
                // Already at rest: nothing to do.
                slider.value() == 0f -> Unit
                // Clearly off rest: leave it where it is.
                !(abs(slider.value()) < 0.001) -> Unit
                // A hair off rest: snap back onto the current step.
                else -> {
                    val step = slider.step()
                    if (slider.isEnabled()) {
                        // settle runs only when the slider is enabled, but animateTo runs either
                        // way.
                        slider.scope().launch { slider.settle() }
                    }
                    slider.animateTo(0f, step, false)
                }
            }
        }
    }
}
