/*
 * Zero-argument Kotlin function used as the save option's action; invoking it calls saveImage on
 * the captured view and returns Unit.
 */
package com.belvotia.rss.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveClickAction
  extends Lambda
  implements Function0
{
  final ImageShowView view;

  SaveClickAction(ImageShowView view)
  {
    super(0);
    this.view = view;
  }
  
  @Override
  public final Object invoke()
  {
    ImageShowView.saveImage(view);
    return Unit.INSTANCE;
  }
}
