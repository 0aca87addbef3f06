/*
 * Suspension frame for ApiClient.postJson: on resume it stores the value in result, sets the sign
 * bit of label and calls postJson again with itself and null for the other two arguments.
 */
package unnamed;

public final class ResultContinuation extends ContinuationFrame {
    public ApiClient pendingClient;
    public Object result;
    public int label;
    public final ApiClient owner;

    public ResultContinuation(ApiClient apiClient, ContinuationFrame continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        return this.owner.postJson(null, null, this);
    }
}
