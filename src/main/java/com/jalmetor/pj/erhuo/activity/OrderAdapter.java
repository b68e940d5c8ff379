package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.bean.Order;

class OrderAdapter extends BaseAdapter
{
  final MyOrderFragment owner;
  private LayoutInflater inflater;
  
  public OrderAdapter(MyOrderFragment fragment)
  {
    this.owner = fragment;
    this.inflater = LayoutInflater.from(fragment.context);
  }
  
  public int getCount()
  {
    return this.owner.orders.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.owner.orders.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	  OrderViewHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new OrderViewHolder(this);
      paramView = this.inflater.inflate(2130903115, null);
      localViewHolder.image = ((ImageView)paramView.findViewById(2131296534));
      localViewHolder.detail = ((TextView)paramView.findViewById(2131296384));
      localViewHolder.price = ((TextView)paramView.findViewById(2131296304));
      localViewHolder.primaryButton = ((Button)paramView.findViewById(2131296675));
      localViewHolder.secondaryButton = ((Button)paramView.findViewById(2131296676));
      localViewHolder.status = ((TextView)paramView.findViewById(2131296674));
      paramView.setTag(localViewHolder);
    }
    else {
        localViewHolder = (OrderViewHolder)paramView.getTag();
    }
    
    localViewHolder.detail.setText(((Order)this.owner.orders.get(paramInt)).getDetail());
    localViewHolder.price.setText(this.owner.getResources().getString(2131165328) + ((Order)this.owner.orders.get(paramInt)).getPrice());
    
    switch (Integer.parseInt(((Order)this.owner.orders.get(paramInt)).getState()))
    {
      case 2:
    	localViewHolder.status.setVisibility(8);
    	localViewHolder.primaryButton.setVisibility(0);
    	localViewHolder.secondaryButton.setVisibility(0);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(2131165449));
    	localViewHolder.secondaryButton.setText(this.owner.getResources().getString(2131165441));
        break;
      case 7:
    	localViewHolder.status.setVisibility(0);
    	localViewHolder.primaryButton.setVisibility(8);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.status.setText(this.owner.getResources().getString(2131165451));
        break;
      case 12:
    	localViewHolder.status.setVisibility(8);
    	localViewHolder.primaryButton.setVisibility(0);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(2131165452));
        break;
      case 1:
    	localViewHolder.status.setVisibility(0);
    	localViewHolder.primaryButton.setVisibility(8);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.status.setText(this.owner.getResources().getString(2131165436));
        break;
      case 4:
    	localViewHolder.status.setVisibility(0);
    	localViewHolder.primaryButton.setVisibility(8);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.status.setText(this.owner.getResources().getString(2131165436));
        break;
      case 10:
      case 13:
    	localViewHolder.status.setVisibility(8);
    	localViewHolder.primaryButton.setVisibility(0);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(2131165438));
        break;
      case 14:
    	localViewHolder.status.setVisibility(0);
    	localViewHolder.primaryButton.setVisibility(8);
    	localViewHolder.secondaryButton.setVisibility(8);
    	localViewHolder.status.setText(this.owner.getResources().getString(2131165440));
        break;
      default:
        break;
    }
    
    final String str1 = ((Order)this.owner.orders.get(paramInt)).getOrder_id();
    final String str2 = localViewHolder.primaryButton.getText().toString();
    
    localViewHolder.primaryButton.setOnClickListener(new OrderPrimaryButtonListener(this,str2,str1));
    localViewHolder.secondaryButton.setOnClickListener(new OrderSecondaryButtonListener(this,str1));
    
    this.owner.displayImage(localViewHolder.image, ((Order)this.owner.orders.get(paramInt)).getImage());
    
    return paramView;
  }
}
