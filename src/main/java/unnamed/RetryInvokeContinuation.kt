/*
 * Suspend lambda that emits a single value to a collector and completes with Unit. Variant 0 wraps
 * the value in EmittedValueWrapper first. Variants 1 and 2 emit it unchanged and differ only in
 * the variant they carry. Each path sets label 1 before emitting and, on resume, only checks the
 * result.
 */
package unnamed

/**
 * Suspend lambda that emits [block] to [successor], wrapped for variant 0.
 */
class RetryInvokeContinuation private constructor(
  @JvmField val variant: Int,
  @JvmField val block: EmittedValue,
  @JvmField val successor: ValueCollector,
  completion: CoroutineContinuation,
) : SuspendLambdaBase(2, completion), BinaryFunction {
  @JvmField
  var label = 0

  constructor(block: EmittedValue, successor: ValueCollector, completion: CoroutineContinuation) :
    this(0, block, successor, completion)

  /**
   * Takes successor before block plus an explicit variant, so create can rebuild variants 1 and 2
   * separately from the variant-0 constructor.
   */
  constructor(successor: ValueCollector, block: EmittedValue, completion: CoroutineContinuation, variant: Int) :
    this(variant, block, successor, completion)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p2 as CoroutineContinuation, p1) as RetryInvokeContinuation).invokeSuspend(UnitValue.INSTANCE)
  }

  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
    return when (variant) {
      0 -> RetryInvokeContinuation(block, successor, completion)
      // The variant is kept when copying; any value other than 0 or 1 becomes 2, which runs the
      // same branch as 1 in invokeSuspend.
      1 -> RetryInvokeContinuation(successor, block, completion, 1)
      else -> RetryInvokeContinuation(successor, block, completion, 2)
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
            // Any label other than 0 or 1 reports an illegal resume and yields null.
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(result)
          val wrapped = EmittedValueWrapper(block)
          label = 1
          if (successor.emit(wrapped, this) === suspended) {
            outcome = suspended
          }
        }
      }
      else -> {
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
          label = 1
          if (successor.emit(block, this) === suspended) {
            outcome = suspended
          }
        }
      }
    }
    return outcome
  }
}
