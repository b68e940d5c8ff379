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
      paramView = this.inflater.inflate(R.layout.item_order_sell, null);
      localViewHolder.image = ((ImageView)paramView.findViewById(R.id.order_item_image));
      localViewHolder.detail = ((TextView)paramView.findViewById(R.id.order_item_detail));
      localViewHolder.price = ((TextView)paramView.findViewById(R.id.order_item_price));
      localViewHolder.primaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_primary));
      localViewHolder.secondaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_secondary));
      localViewHolder.status = ((TextView)paramView.findViewById(R.id.order_item_status));
      paramView.setTag(localViewHolder);
    }
    else {
        localViewHolder = (OrderViewHolder)paramView.getTag();
    }
    
    localViewHolder.detail.setText(((Order)this.owner.orders.get(paramInt)).getDetail());
    localViewHolder.price.setText(this.owner.getResources().getString(R.string.money) + ((Order)this.owner.orders.get(paramInt)).getPrice());
    
    switch (Integer.parseInt(((Order)this.owner.orders.get(paramInt)).getState()))
    {
      case 2:
    	localViewHolder.status.setVisibility(View.GONE);
    	localViewHolder.primaryButton.setVisibility(View.VISIBLE);
    	localViewHolder.secondaryButton.setVisibility(View.VISIBLE);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(R.string.receivint_confirmation));
    	localViewHolder.secondaryButton.setText(this.owner.getResources().getString(R.string.ask_for_refund));
        break;
      case 7:
    	localViewHolder.status.setVisibility(View.VISIBLE);
    	localViewHolder.primaryButton.setVisibility(View.GONE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.status.setText(this.owner.getResources().getString(R.string.ask_for_refunding));
        break;
      case 12:
    	localViewHolder.status.setVisibility(View.GONE);
    	localViewHolder.primaryButton.setVisibility(View.VISIBLE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(R.string.contact_customer));
        break;
      case 1:
    	localViewHolder.status.setVisibility(View.VISIBLE);
    	localViewHolder.primaryButton.setVisibility(View.GONE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.status.setText(this.owner.getResources().getString(R.string.already_finish));
        break;
      case 4:
    	localViewHolder.status.setVisibility(View.VISIBLE);
    	localViewHolder.primaryButton.setVisibility(View.GONE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.status.setText(this.owner.getResources().getString(R.string.already_finish));
        break;
      case 10:
      case 13:
    	localViewHolder.status.setVisibility(View.GONE);
    	localViewHolder.primaryButton.setVisibility(View.VISIBLE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.primaryButton.setText(this.owner.getResources().getString(R.string.can_deposit));
        break;
      case 14:
    	localViewHolder.status.setVisibility(View.VISIBLE);
    	localViewHolder.primaryButton.setVisibility(View.GONE);
    	localViewHolder.secondaryButton.setVisibility(View.GONE);
    	localViewHolder.status.setText(this.owner.getResources().getString(R.string.depositing));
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
