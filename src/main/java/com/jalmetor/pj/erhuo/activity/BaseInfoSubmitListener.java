/*
 * Click handler that first hides the soft input for the owning BaseInfoActivity's context and then
 * runs that activity's check(), in that order.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class BaseInfoSubmitListener
  implements View.OnClickListener
{
  final BaseInfoActivity activity;
  
  BaseInfoSubmitListener(BaseInfoActivity paramBaseInfoActivity)
  {
    this.activity = paramBaseInfoActivity;
  }
  
  public void onClick(View paramView)
  {
    Utils.hideInput(this.activity.context);
    this.activity.check();
  }
}
