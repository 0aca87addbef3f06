/*
 * Holds every styling and behavior argument for one text-field-style composable and renders it
 * from g, which the composer calls with a changed mask. g builds a modifier chain and then hands
 * the message, callbacks, styles, a cursor brush and a remembered decoration lambda to lj.a. With
 * leading content, the chain gets a remembered a81 semantics block and padding taken from the
 * current typography. When clickable, it also gets a semantics block carrying the default error
 * message string.
 */
package unnamed;

import com.belvotia.rss.R;

public final class ErrorMessageContent implements rl0 {
   public final db1 modifier;
   public final rl0 leadingContent;
   public final boolean showIcon;
   public final String message;
   public final boolean clickable;
   public final aj2 textStyle;
   public final nl0 onRetry;
   public final qg2 colorScheme;
   public final boolean isEnabled;
   public final int maxLines;
   public final int minLines;
   public final ch1 contentPadding;
   public final wz0 alignment;
   public final pc1 interaction;
   public final xz0 shape;
   public final r72 spec;

   public ErrorMessageContent(db1 modifier, rl0 leadingContent, boolean clickable, qg2 colorScheme, String message, nl0 onRetry, boolean showIcon, aj2 textStyle, xz0 shape, wz0 alignment, boolean isEnabled, int maxLines, int minLines, ch1 contentPadding, pc1 interaction, r72 spec) {
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.clickable = clickable;
      this.colorScheme = colorScheme;
      this.message = message;
      this.onRetry = onRetry;
      this.showIcon = showIcon;
      this.textStyle = textStyle;
      this.shape = shape;
      this.alignment = alignment;
      this.isEnabled = isEnabled;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.contentPadding = contentPadding;
      this.interaction = interaction;
      this.spec = spec;
   }

   @Override
   public final Object g(Object composerArg, Object changedArg) {
      km0 composer = (km0)composerArg;
      int changed = ((Number)changedArg).intValue();
      // N decides from the low two bits of changed whether to run the body; when it returns false,
      // Q() skips the whole group and only jo2.a is returned.
      if(!composer.N(changed & 1, (changed & 3) != 2)) {
         composer.Q();
      } else {
         rl0 leading = this.leadingContent;
         db1 leadingModifier = ab1.b;
         if(leading != null) {
            // Each branch opens a group with its own key through V and closes it with p(false), so
            // both paths leave the group structure balanced.
            composer.V(-903490605);
            // K() reads the remembered slot, and vv.a marks an empty one, so the a81 is created on
            // first composition only and stored with f0.
            Object semantics = composer.K();
            if(semantics == vv.a) {
               semantics = new a81(25);
               composer.f0(semantics);
            }

            db1 wrapped = z52.a(leadingModifier, true, (nl0)semantics);
            long styleUnit = ((en2)composer.j(gn2.a)).l.b.c;
            long fallbackUnit = tm2.l;
            // Falls back to the default unit when the style's unit is not of the expected type.
            long unit = (0xff00000000L & styleUnit) != 4294967296L ? fallbackUnit : styleUnit;
            // Pads the second of the four edge values by half the unit after L of the nw.h local
            // converts it; for example, a unit converting to 16 gives 8.
            leadingModifier = o91.B(wrapped, 0.0F, ((s30)composer.j(nw.h)).L(unit) / 2.0F, 0.0F, 0.0F, 13);
            composer.p(false);
         } else {
            composer.V(-903106918);
            composer.p(false);
         }

         // Without leading content, leadingModifier is still ab1.b, so this just extends the
         // caller's modifier with nothing extra.
         db1 combined = this.modifier.c(leadingModifier);
         String errorMessage = f22.g(R.string.default_error_message, composer);
         // When clickable, the chain gains a z52.a block whose j10 carries the localized default
         // error string; v82.a then receives 280 and 56 as its size values.
         db1 sized = v82.a(this.clickable ? z52.a(combined, false, new j10(5, errorMessage)) : combined, 280.0F, 56.0F);
         qg2 colorScheme = this.colorScheme;
         boolean clickable = this.clickable;
         // The scheme's j color is used when clickable and its i color otherwise.
         long cursorColor = clickable ? colorScheme.j : colorScheme.i;
         ab2 cursorBrush = new ab2(cursorColor);
         rl0 leadingContent = this.leadingContent;
         r72 spec = this.spec;
         String message = this.message;
         boolean showIcon = this.showIcon;
         boolean isEnabled = this.isEnabled;
         ch1 contentPadding = this.contentPadding;
         pc1 interaction = this.interaction;
         // The vm1 decoration captures the same message, flags, padding, interaction, colors and
         // spec that lj.a receives, so the two parts of the field agree.
         ku decoration = es.c0(-1189274459, new vm1(message, showIcon, isEnabled, contentPadding, interaction, clickable, leadingContent, colorScheme, spec), composer);
         lj.a(message, this.onRetry, sized, showIcon, this.textStyle, this.shape, this.alignment, isEnabled, this.maxLines, this.minLines, contentPadding, null, interaction, cursorBrush, decoration, composer, 0, 4096);
      }

      return jo2.a;
   }
}
