package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.bean.Order;

class OrderListAdapter extends BaseAdapter
{
  final OrderListFragment fragment;
  private LayoutInflater inflater;
  
  public OrderListAdapter(OrderListFragment fragment)
  {
    this.fragment = fragment;
    this.inflater = LayoutInflater.from(fragment.context);
  }
  
  public int getCount()
  {
    return this.fragment.orders.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.fragment.orders.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
  	  DealItemViewHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new DealItemViewHolder(this);
      paramView = this.inflater.inflate(2130903115, null);
      localViewHolder.headImage = ((ImageView)paramView.findViewById(2131296534));
      localViewHolder.titleText = ((TextView)paramView.findViewById(2131296384));
      localViewHolder.priceText = ((TextView)paramView.findViewById(2131296304));
      localViewHolder.callButton = ((Button)paramView.findViewById(2131296675));
      localViewHolder.chatButton = ((Button)paramView.findViewById(2131296676));
      localViewHolder.timeText = ((TextView)paramView.findViewById(2131296674));
      paramView.setTag(localViewHolder);
    }
    else{
        localViewHolder = (DealItemViewHolder)paramView.getTag();
    }
    
    localViewHolder.titleText.setText(((Order)this.fragment.orders.get(paramInt)).getDetail());
    localViewHolder.priceText.setText(this.fragment.getResources().getString(2131165328) + ((Order)this.fragment.orders.get(paramInt)).getPrice());
    
    
    switch (Integer.parseInt(((Order)this.fragment.orders.get(paramInt)).getState()))
    {
    case 1:
    	localViewHolder.timeText.setVisibility(0);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(2131165434));
    	localViewHolder.callButton.setVisibility(8);
    	localViewHolder.chatButton.setVisibility(8);
      break;
    case 3:
    	localViewHolder.timeText.setVisibility(8);
    	localViewHolder.callButton.setVisibility(0);
    	localViewHolder.chatButton.setVisibility(8);
    	localViewHolder.callButton.setText(this.fragment.getResources().getString(2131165437));
      break;
    case 5:
    	localViewHolder.timeText.setVisibility(0);
    	localViewHolder.callButton.setVisibility(8);
    	localViewHolder.chatButton.setVisibility(8);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(2131165440));
      break;
    case 9:
    	localViewHolder.timeText.setVisibility(0);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(2131165447));
    	localViewHolder.callButton.setVisibility(8);
    	localViewHolder.chatButton.setVisibility(8);
      break;
    case 6:
    	localViewHolder.timeText.setVisibility(0);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(2131165436));
    	localViewHolder.callButton.setVisibility(8);
    	localViewHolder.chatButton.setVisibility(8);
      break;
    case 8:
    	localViewHolder.timeText.setVisibility(8);
    	localViewHolder.callButton.setVisibility(0);
    	localViewHolder.chatButton.setVisibility(0);
    	localViewHolder.callButton.setText(this.fragment.getResources().getString(2131165445));
    	localViewHolder.chatButton.setText(this.fragment.getResources().getString(2131165443));
      break;
    case 11:
    	localViewHolder.timeText.setVisibility(0);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(2131165448));
    	localViewHolder.callButton.setVisibility(8);
    	localViewHolder.chatButton.setVisibility(8);
    	break;
    default:
    	break;
    }

    String str1 = ((Order)this.fragment.orders.get(paramInt)).getOrder_id();
    String str2 = localViewHolder.callButton.getText().toString();
    localViewHolder.callButton.setOnClickListener(new OrderListButtonListener(this,str2,str1));
    localViewHolder.chatButton.setOnClickListener(new DealActionClickListener(this,str1));
    
    this.fragment.displayImage(localViewHolder.headImage, ((Order)this.fragment.orders.get(paramInt)).getImage());
    
    return paramView;
  }
}
