/*
 * Suspend lambda with two jobs selected by variant. Variant 0 hands scrolling to index over to
 * ScrollActions.scrollToItem. Any other variant awaits stopScroll and then updates the controller
 * position to the one computed for index. invoke runs a fresh copy made by create, and label
 * records whether the single suspending call has already been made.
 */
package unnamed

/**
 * Suspend lambda that scrolls [controller] to [index] (variant 0), or stops the
 * current scroll and then snaps the position to [index].
 */
class ScrollAnimationContinuation(
    @JvmField val controller: ScrollController,
    @JvmField val index: Int,
    completion: CoroutineContinuation,
    @JvmField val variant: Int,
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as ScrollAnimationContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (variant) {
            // Every variant other than 0 is copied as 1, which takes the stop-then-update path.
            0 -> ScrollAnimationContinuation(controller, index, completion, 0)
            else -> ScrollAnimationContinuation(controller, index, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Label 1 is set first so that a resume after scrollToItem suspends only
                    // checks its result.
                    label = 1
                    if (ScrollActions.scrollToItem(controller, index, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // The position update below runs only after stopScroll completes, whether it
                    // returned directly or the lambda was resumed at label 1.
                    if (controller.stopScroll(this) === suspended) {
                        return suspended
                    }
                }
                controller.updatePosition(0.0f, controller.positionOf(index), true)
                return outcome
            }
        }
    }
}
