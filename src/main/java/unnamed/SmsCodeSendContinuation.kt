/*
 * Runs one of two login flows for a view model. Variant 0 asks the API to send an SMS code to the
 * phone in uiState. Any other variant registers or logs in with that phone and code, depending on
 * isRegisterMode. Each flow suspends on one API call and then writes a copied LoginUiState into
 * the view model's state holder. Failures other than cancellation go through showError, which
 * records the message in the state instead of throwing; cancellation is always rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * 发送短信验证码（variant 0），或校验验证码。
 */
class SmsCodeSendContinuation(
    @JvmField val viewModel: LoginViewModel,
    @JvmField val uiState: LoginUiState,
    completion: CoroutineContinuation,
    @JvmField val variant: Int,
) : SuspendLambdaBase(2, completion), BinaryFunction {
    /**
     * Resume point: 1 after sendSmsCode or register, 2 after login.
     */
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as SmsCodeSendContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (variant) {
            0 -> SmsCodeSendContinuation(viewModel, uiState, completion, 0)
            else -> SmsCodeSendContinuation(viewModel, uiState, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed sendSmsCode result surfaces here on resume and is shown with the
                    // same fallback message as a synchronous failure.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return showError(e, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", 379)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val api = viewModel.api
                        val phone = uiState.phone
                        label = 1
                        if (api.sendSmsCode(phone, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return showError(e, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", 379)
                    }
                }
                try {
                    val holder = viewModel.state
                    // On success the copied state carries 60 where the error path carries 0, and a
                    // second task is launched in the view model's scope without waiting for it.
                    holder.updateState(
                        null,
                        LoginUiState.copy(holder.value as LoginUiState, null, null, false, false, false, 60, null, 411),
                    )
                    CoroutineBuilders.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        LoginTaskContinuation(viewModel, null, 4),
                        3,
                    )
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return showError(e, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", 379)
                }
            }
            else -> {
                // Code and phone come from the uiState captured at construction, not from the
                // state holder, so edits made after launch are not used.
                val code = uiState.code
                val phone = uiState.phone
                val step = label
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val registerMode = viewModel.isRegisterMode
                        val api = viewModel.api
                        if (registerMode) {
                            label = 1
                            if (api.register(phone, code, this) === suspended) {
                                return suspended
                            }
                        } else {
                            label = 2
                            if (api.login(phone, code, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Failures thrown directly by register or login use the same fallback as
                        // failed results checked on resume.
                        return showError(e, "\u9a8c\u8bc1\u7801\u9519\u8bef", 375)
                    }
                } else {
                    // Labels 1 and 2 resume the same way: once the result is checked, it no longer
                    // matters whether register or login ran.
                    if (step != 1 && step != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return showError(e, "\u9a8c\u8bc1\u7801\u9519\u8bef", 375)
                    }
                }
                try {
                    val holder = viewModel.state
                    // Success of either call writes a copy with 0 and no message; the API's
                    // returned value itself is never read.
                    holder.updateState(
                        null,
                        LoginUiState.copy(holder.value as LoginUiState, null, null, false, false, false, 0, null, 247),
                    )
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return showError(e, "\u9a8c\u8bc1\u7801\u9519\u8bef", 375)
                }
            }
        }
    }

    /** 结束加载并显示错误信息；信息为空白时不显示。 */
    private fun showError(error: Throwable, fallback: String, defaultMask: Int): Any {
        // Reads the current value again at failure time so that only the copied fields change. It
        // returns Unit so the lambda completes normally instead of passing the error on.
        val holder = viewModel.state
        val value = holder.value as LoginUiState
        val message = ErrorMessages.messageOr(error, fallback)
        holder.updateState(
            null,
            LoginUiState.copy(value, null, null, false, false, false, 0, if (TextChecks.isBlank(message)) null else message, defaultMask),
        )
        return UnitValue.INSTANCE
    }
}
