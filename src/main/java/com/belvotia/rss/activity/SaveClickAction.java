package com.belvotia.rss.activity;

import a.e.a.a_2;
import a.e.b.g;
import a.l;

/**
 * Runs when the save option is chosen in the panel.
 */
final class SaveClickAction
  extends g
  implements a_2
{
  final ImageShowView view;

  SaveClickAction(ImageShowView paramImageShowView)
  {
    super(0);
    view = paramImageShowView;
  }
  
  @Override
  public final Object a()
  {
    ImageShowView.saveImage(view);
    return l.a;
  }
}
