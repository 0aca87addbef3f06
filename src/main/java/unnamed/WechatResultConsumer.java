/*
 * Feeds WeChat authorization results into LoginViewModel's UI state. Each result type writes a
 * copied LoginUiState, and a Success also launches a follow-up coroutine in the view model's
 * scope. Equality and hashing delegate to createReference, so two consumers are equal when their
 * references to the view model's onWechatResult are equal.
 */
package unnamed;

public final class WechatResultConsumer implements vh0, am0 {
    public final LoginViewModel viewModel;

    public WechatResultConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object handleResult(Object value, qy continuation) {
        WechatAuthResult wechatAuthResult = (WechatAuthResult) value;
        LoginViewModel loginViewModel = this.viewModel;
        bc2 state = loginViewModel.state;
        if (wechatAuthResult instanceof Pending) {
            state.j(null, LoginUiState.copy((LoginUiState) state.getValue(), null, null, false, false, false, 0, null, 495));
        } else if (wechatAuthResult instanceof Failed) {
            // Failed copies its message into the new state, while Pending and Success pass null in
            // that position.
            state.j(null, LoginUiState.copy((LoginUiState) state.getValue(), null, null, false, false, false, 0, ((Failed) wechatAuthResult).message, 367));
        } else if (wechatAuthResult instanceof Success) {
            state.j(null, LoginUiState.copy((LoginUiState) state.getValue(), null, null, false, false, true, 0, null, 367));
            // The state is written before the follow-up coroutine launches.
            Coroutines.launch(MutableStateFactory.viewModelScope(loginViewModel), null, null, new SuspendBlock(loginViewModel, wechatAuthResult, null, 23), 3);
        } else {
            // Any other result type calls yc0.unreachable and returns null instead of the unit
            // value.
            yc0.unreachable();
            return null;
        }
        return jo2.a;
    }

    @Override
    public final Callback createReference() {
        return new o2(2, 4, LoginViewModel.class, this.viewModel, "onWechatResult", "onWechatResult(Lcom/yinrss/reader/wechat/WechatAuthResult;)V");
    }

    @Override
    public final boolean equals(Object obj) {
        // obj must implement both interfaces before the references are compared.
        if ((obj instanceof vh0) && (obj instanceof am0)) {
            return createReference().equals(((am0) obj).createReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return createReference().hashCode();
    }
}
