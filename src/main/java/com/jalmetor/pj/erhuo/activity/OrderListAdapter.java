/*
 * ListView adapter over OrderListFragment's orders, built like OrderAdapter but with its own state
 * table. Rows recycle item_order_sell views through a DealItemViewHolder kept in the tag, and the
 * numeric order state is mapped to either a status label or buttons. The primary button's text
 * after binding goes to OrderListButtonListener, which acts only on deposit and confirm_refund.
 * The secondary button goes to DealActionClickListener with just the order id.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class OrderListAdapter extends BaseAdapter
{
  /**
   * The listeners created in getView reach the fragment through this field.
   */
  final OrderListFragment fragment;
  private LayoutInflater inflater;
  
  public OrderListAdapter(OrderListFragment fragment)
  {
    this.fragment = fragment;
    this.inflater = LayoutInflater.from(fragment.context);
  }
  
  public int getCount()
  {
    // Reads the fragment's list live. initView creates orders before it creates this adapter, so
    // the list is never null here.
    return this.fragment.orders.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.fragment.orders.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    // The position is used as the id, so ids are not stable when the list changes.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
  	  DealItemViewHolder holder;
    // With no convertView, the row is inflated and its children looked up once. Otherwise the
    // cached holder comes from the tag.
    if (paramView == null)
    {
      holder = new DealItemViewHolder(this);
      paramView = this.inflater.inflate(R.layout.item_order_sell, null);
      holder.image = ((ImageView)paramView.findViewById(R.id.order_item_image));
      holder.detail = ((TextView)paramView.findViewById(R.id.order_item_detail));
      holder.price = ((TextView)paramView.findViewById(R.id.order_item_price));
      holder.primaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_primary));
      holder.secondaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_secondary));
      holder.status = ((TextView)paramView.findViewById(R.id.order_item_status));
      paramView.setTag(holder);
    }
    else{
        holder = (DealItemViewHolder)paramView.getTag();
    }
    
    holder.detail.setText(this.fragment.orders.get(paramInt).getDetail());
    // The money string resource is prefixed to the raw price value.
    holder.price.setText(this.fragment.getResources().getString(R.string.money) + this.fragment.orders.get(paramInt).getPrice());
    
    
    // The state must parse as an int, or getView throws NumberFormatException. Unlisted states hit
    // default and leave every view untouched.
    switch (Integer.parseInt(this.fragment.orders.get(paramInt).getState()))
    {
    case 1:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.status.setText(this.fragment.getResources().getString(R.string.already_pay));
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
      break;
    // State 3 offers a single deposit button, which OrderListButtonListener turns into action code
    // "3".
    case 3:
    	holder.status.setVisibility(View.GONE);
    	holder.primaryButton.setVisibility(View.VISIBLE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.primaryButton.setText(this.fragment.getResources().getString(R.string.deposit));
      break;
    case 5:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.status.setText(this.fragment.getResources().getString(R.string.depositing));
      break;
    case 9:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.status.setText(this.fragment.getResources().getString(R.string.already_refund));
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
      break;
    case 6:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.status.setText(this.fragment.getResources().getString(R.string.already_finish));
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
      break;
    // State 8 is the only state with two buttons. confirm_refund leads to action "4" through
    // OrderListButtonListener; refuse_refund is handled by DealActionClickListener.
    case 8:
    	holder.status.setVisibility(View.GONE);
    	holder.primaryButton.setVisibility(View.VISIBLE);
    	holder.secondaryButton.setVisibility(View.VISIBLE);
    	holder.primaryButton.setText(this.fragment.getResources().getString(R.string.confirm_refund));
    	holder.secondaryButton.setText(this.fragment.getResources().getString(R.string.refuse_refund));
      break;
    case 11:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.status.setText(this.fragment.getResources().getString(R.string.already_refuse));
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	break;
    default:
    	break;
    }

    String orderId = this.fragment.orders.get(paramInt).getOrder_id();
    // Taken after the switch so the listener compares against the label this bind just set.
    String buttonText = holder.primaryButton.getText().toString();
    // Listeners are replaced on every bind, so a recycled row never keeps the order id from its
    // earlier use.
    holder.primaryButton.setOnClickListener(new OrderListButtonListener(this,buttonText,orderId));
    holder.secondaryButton.setOnClickListener(new DealActionClickListener(this,orderId));
    
    this.fragment.displayImage(holder.image, this.fragment.orders.get(paramInt).getImage());
    
    return paramView;
  }
}
