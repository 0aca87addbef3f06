/*
 * Combines two values of one semantics property, with mergeKind choosing the rule. Many kinds
 * simply keep the first argument. Others concatenate lists, pick the first non-null value, compare
 * floats, count CounterNodes, or record trace entries, and two kinds reject non-null input by
 * throwing or failing.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

public final class PropertyMerger implements BinaryOperation {
    public final int mergeKind;

    public PropertyMerger(int i) {
        this.mergeKind = i;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        switch (this.mergeKind) {
            case 0:
                return (RoleValue) obj;
            case 1:
                return (String) obj;
            case 2:
                return (jo2) obj;
            case 3:
                // If the first list is null, the second list itself is returned. Otherwise both
                // are copied into a new ArrayList, first then second, leaving the inputs
                // unchanged.
                List list = (List) obj;
                List list2 = (List) obj2;
                if (list == null) {
                    return list2;
                }
                ArrayList arrayList = new ArrayList(list);
                arrayList.addAll(list2);
                return arrayList;
            case 4:
                return (ProgressInfo) obj;
            case 5:
                String str = (String) obj;
                String str2 = (String) obj2;
                // This kind throws on every call, whatever the arguments.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 6:
                return (RangeInfo) obj;
            case 7:
                return (ActionInfo) obj;
            case 8:
                return (CollectionInfo) obj;
            case 9:
                Boolean bool = (Boolean) obj;
                ((Boolean) obj2).getClass();
                return bool;
            case 10:
                // Accepts only two nulls; any non-null input goes to MergeGuard.fail().
                if (obj != null || obj2 != null) {
                    MergeGuard.fail();
                }
                return null;
            case 11:
                // The first non-null argument wins, so null and x gives x.
                return obj != null ? obj : obj2;
            case 12:
                SemanticsNodeEntry semanticsNodeEntry = (SemanticsNodeEntry) obj;
                SemanticsNodeEntry semanticsNodeEntry2 = (SemanticsNodeEntry) obj2;
                SemanticsConfig semanticsConfig = semanticsNodeEntry.config;
                SemanticsKey semanticsKey = h62.floatKey;
                Object ownValue = semanticsConfig.values.get(semanticsKey);
                // A missing float entry counts as 0 on both sides. For example, missing versus 2.5
                // returns a negative Integer from Float.compare.
                if (ownValue == null) {
                    ownValue = Float.valueOf(0.0f);
                }
                float floatValue = ((Number) ownValue).floatValue();
                Object otherValue = semanticsNodeEntry2.config.values.get(semanticsKey);
                return Integer.valueOf(Float.compare(floatValue, ((Number) (otherValue != null ? otherValue : Float.valueOf(0.0f))).floatValue()));
            case 13:
                hh2 measurable = (hh2) obj2;
                // Only the second argument is used here; the first is ignored.
                return wr.hasSameOrientation(measurable.node.getValue(), (lm1) measurable.orientation.getValue() == lm1.Vertical);
            case 14:
                MergeableNode mergeableNode = (MergeableNode) obj2;
                if (!(mergeableNode instanceof CounterNode)) {
                    return obj;
                }
                Integer num = null;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
                // A null or non-Integer accumulator starts at 1, so the first CounterNode yields
                // 2. An accumulator of 0 returns the node itself instead of a number.
                int intValue = num != null ? num.intValue() : 1;
                return intValue == 0 ? mergeableNode : Integer.valueOf(intValue + 1);
            case 15:
                MergeableNode candidate = (MergeableNode) obj2;
                // Keeps the second argument only when it is a CounterNode; otherwise returns null.
                return candidate instanceof CounterNode ? (CounterNode) candidate : null;
            case 16:
                TraceCollector traceCollector = (TraceCollector) obj;
                MergeableNode mergeableNode2 = (MergeableNode) obj2;
                if (mergeableNode2 instanceof CounterNode) {
                    CounterNode counterNode = (CounterNode) mergeableNode2;
                    TraceLabel traceLabel = traceCollector.label;
                    Trace.beginSection(null);
                    Object[] objArr = traceCollector.values;
                    // Writes jo2.a into values and the node into nodes at the same index, then
                    // increments size, so the two arrays stay aligned by position.
                    int i = traceCollector.size;
                    objArr[i] = jo2.a;
                    traceCollector.size = i + 1;
                    traceCollector.nodes[i] = counterNode;
                }
                return traceCollector;
            default:
                // Applies the default element to the first argument and returns the unit value.
                ze argumentType = e3.defaultElement;
                argumentType.apply(obj);
                return jo2.a;
        }
    }
}
