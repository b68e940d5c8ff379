package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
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
      paramView = this.inflater.inflate(R.layout.item_order_sell, null);
      localViewHolder.headImage = ((ImageView)paramView.findViewById(R.id.order_item_image));
      localViewHolder.titleText = ((TextView)paramView.findViewById(R.id.order_item_detail));
      localViewHolder.priceText = ((TextView)paramView.findViewById(R.id.order_item_price));
      localViewHolder.callButton = ((Button)paramView.findViewById(R.id.order_item_btn_primary));
      localViewHolder.chatButton = ((Button)paramView.findViewById(R.id.order_item_btn_secondary));
      localViewHolder.timeText = ((TextView)paramView.findViewById(R.id.order_item_status));
      paramView.setTag(localViewHolder);
    }
    else{
        localViewHolder = (DealItemViewHolder)paramView.getTag();
    }
    
    localViewHolder.titleText.setText(((Order)this.fragment.orders.get(paramInt)).getDetail());
    localViewHolder.priceText.setText(this.fragment.getResources().getString(R.string.money) + ((Order)this.fragment.orders.get(paramInt)).getPrice());
    
    
    switch (Integer.parseInt(((Order)this.fragment.orders.get(paramInt)).getState()))
    {
    case 1:
    	localViewHolder.timeText.setVisibility(View.VISIBLE);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(R.string.already_pay));
    	localViewHolder.callButton.setVisibility(View.GONE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
      break;
    case 3:
    	localViewHolder.timeText.setVisibility(View.GONE);
    	localViewHolder.callButton.setVisibility(View.VISIBLE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
    	localViewHolder.callButton.setText(this.fragment.getResources().getString(R.string.deposit));
      break;
    case 5:
    	localViewHolder.timeText.setVisibility(View.VISIBLE);
    	localViewHolder.callButton.setVisibility(View.GONE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(R.string.depositing));
      break;
    case 9:
    	localViewHolder.timeText.setVisibility(View.VISIBLE);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(R.string.already_refund));
    	localViewHolder.callButton.setVisibility(View.GONE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
      break;
    case 6:
    	localViewHolder.timeText.setVisibility(View.VISIBLE);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(R.string.already_finish));
    	localViewHolder.callButton.setVisibility(View.GONE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
      break;
    case 8:
    	localViewHolder.timeText.setVisibility(View.GONE);
    	localViewHolder.callButton.setVisibility(View.VISIBLE);
    	localViewHolder.chatButton.setVisibility(View.VISIBLE);
    	localViewHolder.callButton.setText(this.fragment.getResources().getString(R.string.confirm_refund));
    	localViewHolder.chatButton.setText(this.fragment.getResources().getString(R.string.refuse_refund));
      break;
    case 11:
    	localViewHolder.timeText.setVisibility(View.VISIBLE);
    	localViewHolder.timeText.setText(this.fragment.getResources().getString(R.string.already_refuse));
    	localViewHolder.callButton.setVisibility(View.GONE);
    	localViewHolder.chatButton.setVisibility(View.GONE);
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
