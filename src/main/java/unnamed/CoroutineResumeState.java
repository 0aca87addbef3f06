package unnamed;

public final class CoroutineResumeState extends ry {
   public je2 pageStore;
   public ms1 loadState;
   public Object result;
   public int resumeLabel;

   public CoroutineResumeState(qy completion) {
      super(completion);
   }

   // Stores the resumed value, flags the label and re-enters the suspending call.
   @Override
   public final Object r(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as resumed and leaves its lower bits unchanged.
      this.resumeLabel |= Integer.MIN_VALUE;
      return wr.q(null, null, this);
   }
}
