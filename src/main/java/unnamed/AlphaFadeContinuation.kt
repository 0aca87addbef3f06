/*
 * Suspend lambda that animates a float animator toward an alpha of 1.0 when emphasized, or 0.8
 * otherwise, using the given spec. invoke builds a fresh copy through create and runs it.
 * invokeSuspend starts the animation at label 0 and hands back the suspend signal if animateTo
 * suspends. It finishes with Unit, either directly or when resumed at label 1.
 */
package unnamed

/** 把透明度动画到 1.0（强调时）或 0.8。*/
class AlphaFadeContinuation(
    @JvmField val animator: FloatAnimator,
    @JvmField val emphasized: Boolean,
    @JvmField val spec: FadeSpec,
    completion: CoroutineContinuation,
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as AlphaFadeContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return AlphaFadeContinuation(animator, emphasized, spec, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val step = label
        if (step != 0) {
            if (step != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val alpha = if (emphasized) 1.0f else 0.8f
            // Label 1 is set before the call so that a resume after animateTo only checks its
            // result before returning Unit.
            label = 1
            val outcome = FloatAnimator.animateTo(animator, alpha, spec, this, 12)
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
