/*
 * Runs a request through a runner and turns its outcome into a success or error state. The request
 * is kept in the frame so its context is still available after resuming. mapResult runs the
 * request at label 0 and maps the outcome once label 1 is reached.
 */
package unnamed

/**
 * 执行请求，并把结果映射为 [SuccessState] 或 [ErrorState]。
 * - SuccessOutcome → SuccessState(映射后的图像, 结果)
 * - ErrorOutcome → ErrorState(映射后的图像或 null, 结果)
 */
object ResultMapper {
  fun mapResult(runner: RequestRunner, request: RequestData, continuation: BaseContinuation): Any? {
    // A ResultMapperContinuation whose label has the sign bit set is reused after that bit is
    // cleared; any other continuation is wrapped in a new frame.
    val frame = if (continuation is ResultMapperContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
      continuation.label -= Int.MIN_VALUE
      continuation
    } else {
      ResultMapperContinuation(this, continuation)
    }
    var result = frame.result
    val label = frame.label
    val current: RequestData
    if (label != 0) {
      if (label != 1) {
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      current = frame.request
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      current = request
      frame.request = request
      frame.label = 1
      result = runner.execute(request, frame)
      val suspended = CoroutineSignal.COROUTINE_SUSPENDED
      if (result === suspended) {
        return suspended
      }
    }
    val outcome = result as RequestOutcome
    if (outcome is SuccessOutcome) {
      // A success always maps its image, while an error image may be null and then stays null in
      // the ErrorState.
      return SuccessState(ImageMappers.map(outcome.image, current.context), outcome)
    }
    if (outcome is ErrorOutcome) {
      val image = outcome.image
      return ErrorState(if (image != null) ImageMappers.map(image, current.context) else null, outcome)
    }
    // An outcome that is neither a success nor an error fails here.
    Failures.noWhenBranchMatched()
    return null
  }
}
