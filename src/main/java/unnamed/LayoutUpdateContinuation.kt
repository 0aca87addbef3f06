/*
 * One suspend lambda class covers three jobs, chosen by variant: settling a swipe state, animating
 * a float held by an AnimatorHolder, and calling back once per frame while a scope stays active.
 * Each public constructor fixes the variant and stores its inputs in the shared target, amount and
 * argument fields, and create copies them by variant. The frame loop also reuses target and amount
 * as saved state, keeping the scope and the duration scale across suspensions.
 */
package unnamed

/**
 * 三种挂起任务：滑动状态动画（variant 0）、浮点动画（variant 1）、逐帧回调循环（其余）。
 */
class LayoutUpdateContinuation private constructor(
  @JvmField val variant: Int,
  @JvmField var amount: Float,
  @JvmField var target: Any?,
  @JvmField val argument: Any?,
  completion: CoroutineContinuation,
) : SuspendLambdaBase(2, completion), BinaryFunction {
  /**
   * Resume point: 0 at the start and 1 after the first suspending call; variant 0 also uses 2
   * after the snap through the mutex.
   */
  @JvmField
  var label = 0

  constructor(amount: Float, state: SwipeState, value: SwipeValue, completion: CoroutineContinuation) :
    this(0, amount, state, value, completion)

  constructor(holder: AnimatorHolder, amount: Float, spec: MotionSpec, completion: CoroutineContinuation) :
    this(1, amount, holder, spec, completion)

  constructor(frameTarget: FrameTarget, completion: CoroutineContinuation) :
    this(2, 0.0f, null, frameTarget, completion)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p2 as CoroutineContinuation, p1) as LayoutUpdateContinuation).invokeSuspend(UnitValue.INSTANCE)
  }

  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
    return when (variant) {
      0 -> LayoutUpdateContinuation(amount, target as SwipeState, argument as SwipeValue, completion)
      1 -> LayoutUpdateContinuation(target as AnimatorHolder, amount, argument as MotionSpec, completion)
      else -> {
        // The frame loop takes the lambda's receiver value as its target, and invokeSuspend later
        // reads it as the ScopeHandle.
        val continuation = LayoutUpdateContinuation(argument as FrameTarget, completion)
        continuation.target = value
        continuation
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val unit = UnitValue.INSTANCE
    val suspended = CoroutineSignal.COROUTINE_SUSPENDED
    when (variant) {
      0 -> {
        val state = target as SwipeState
        val velocity = amount
        val step = label
        if (step != 0) {
          if (step != 1) {
            if (step == 2) {
              ResultChecks.throwOnFailure(result)
              return unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          // The animation to the current value runs for any nonzero velocity.
          if (velocity != 0.0f) {
            label = 1
            if (state.animateTo(velocity, state.currentValue.value, this) === suspended) {
              return suspended
            }
          }
        }
        // Once animateTo has returned or been resumed at label 1, a nonzero velocity ends here, so
        // only zero velocity reaches the snap below.
        if (velocity != 0.0f) {
          return unit
        }
        // 无速度时直接跳到目标值（已在目标值时不做任何事）。
        val value = argument as SwipeValue
        label = 2
        val motion = state.motionTarget
        // The snap is skipped when there is no motion target or when both the target and current
        // values already equal the requested value. For example, if the current value matches but
        // the target value does not, it still snaps.
        if (motion != null &&
          !(Equality.areEqual(state.targetValue.value, value) && Equality.areEqual(state.currentValue.value, value))
        ) {
          if (MutexOps.mutate(state.mutex, SnapContinuation(state, value, motion, null, 1), this) === suspended) {
            return suspended
          }
        }
        return unit
      }
      1 -> {
        var outcome: Any? = unit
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
          // The animator is read from the holder only when the animation starts; a resume at label
          // 1 just checks the result.
          val animator = (target as AnimatorHolder).animator as FloatAnimator
          val value = amount
          val spec = argument as MotionSpec
          label = 1
          if (FloatAnimator.animateTo(animator, value, spec, this, 12) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      else -> {
        val step = label
        val scale: Float
        val scope: ScopeHandle
        if (step != 0) {
          if (step != 1) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume, the scale and scope come back from amount and target, where the loop saved
          // them before suspending.
          scale = amount
          scope = target as ScopeHandle
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          scope = target as ScopeHandle
          // The duration scale is read once from the scope's context and reused for every frame.
          scale = MotionScales.durationScale(scope.coroutineContext())
        }
        var outcome: Any? = unit
        // 作用域存活期间每帧回调一次。
        while (ScopeChecks.isActive(scope)) {
          val frameStep = FrameStep(argument as FrameTarget, scale)
          target = scope
          amount = scale
          label = 1
          val context = callContext
          // A suspended frame wait returns at once. On resume the loop checks isActive again and
          // waits for the next frame, so it ends only when the scope is no longer active.
          if (FrameClocks.frameClockOf(context).awaitFrame(frameStep, this) === suspended) {
            outcome = suspended
            break
          }
        }
        return outcome
      }
    }
  }
}
