/*
 * ListView adapter over MyOrderFragment's orders list. getView inflates item_order_sell only when
 * there is no row to recycle, and keeps its child views in an OrderViewHolder stored as the row
 * tag. It then fills the detail and price, picks which of the status label and the two buttons
 * show from the order's numeric state, and attaches new click listeners. The primary listener gets
 * the button's text as it stands after binding. OrderPrimaryButtonListener picks its action by
 * matching that text, so the label set here decides what a click does.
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

class OrderAdapter extends BaseAdapter
{
  /**
   * Count and items are read from owner.orders on every call rather than from a copy held here.
   */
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
    // The row position doubles as the id, so an id follows the position and not the order.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	  OrderViewHolder holder;
    // A null convertView means there is no row to recycle, so the children are found once.
    // Otherwise the holder saved in the tag is reused.
    if (paramView == null)
    {
      holder = new OrderViewHolder(this);
      paramView = this.inflater.inflate(R.layout.item_order_sell, null);
      holder.image = ((ImageView)paramView.findViewById(R.id.order_item_image));
      holder.detail = ((TextView)paramView.findViewById(R.id.order_item_detail));
      holder.price = ((TextView)paramView.findViewById(R.id.order_item_price));
      holder.primaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_primary));
      holder.secondaryButton = ((Button)paramView.findViewById(R.id.order_item_btn_secondary));
      holder.status = ((TextView)paramView.findViewById(R.id.order_item_status));
      paramView.setTag(holder);
    }
    else {
        holder = (OrderViewHolder)paramView.getTag();
    }
    
    holder.detail.setText(this.owner.orders.get(paramInt).getDetail());
    // The price text is the money string resource followed by the raw price value, for example
    // that prefix then "25".
    holder.price.setText(this.owner.getResources().getString(R.string.money) + this.owner.orders.get(paramInt).getPrice());
    
    // getState must parse as an int; a null or non-numeric state makes Integer.parseInt throw
    // NumberFormatException out of getView. States with no case fall to default and change no
    // view.
    switch (Integer.parseInt(this.owner.orders.get(paramInt).getState()))
    {
      // State 2 is the only state here with both buttons: the primary is labelled
      // receivint_confirmation and the secondary ask_for_refund.
      case 2:
    	holder.status.setVisibility(View.GONE);
    	holder.primaryButton.setVisibility(View.VISIBLE);
    	holder.secondaryButton.setVisibility(View.VISIBLE);
    	holder.primaryButton.setText(this.owner.getResources().getString(R.string.receivint_confirmation));
    	holder.secondaryButton.setText(this.owner.getResources().getString(R.string.ask_for_refund));
        break;
      case 7:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.status.setText(this.owner.getResources().getString(R.string.ask_for_refunding));
        break;
      case 12:
    	holder.status.setVisibility(View.GONE);
    	holder.primaryButton.setVisibility(View.VISIBLE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.primaryButton.setText(this.owner.getResources().getString(R.string.contact_customer));
        break;
      // States 1 and 4 render the same way: only the already_finish label shows.
      case 1:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.status.setText(this.owner.getResources().getString(R.string.already_finish));
        break;
      case 4:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.status.setText(this.owner.getResources().getString(R.string.already_finish));
        break;
      // States 10 and 13 share one branch that shows only the primary button, labelled
      // can_deposit.
      case 10:
      case 13:
    	holder.status.setVisibility(View.GONE);
    	holder.primaryButton.setVisibility(View.VISIBLE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.primaryButton.setText(this.owner.getResources().getString(R.string.can_deposit));
        break;
      case 14:
    	holder.status.setVisibility(View.VISIBLE);
    	holder.primaryButton.setVisibility(View.GONE);
    	holder.secondaryButton.setVisibility(View.GONE);
    	holder.status.setText(this.owner.getResources().getString(R.string.depositing));
        break;
      default:
        break;
    }
    
    final String orderId = this.owner.orders.get(paramInt).getOrder_id();
    // Read after the switch so it holds the label just set. For a hidden button it holds whatever
    // text the button already had.
    final String buttonText = holder.primaryButton.getText().toString();
    
    // New listeners replace the previous ones on every bind, so a recycled row acts on the order
    // it now shows.
    holder.primaryButton.setOnClickListener(new OrderPrimaryButtonListener(this,buttonText,orderId));
    // This listener asks for a refund confirmation whatever the label says; the switch makes the
    // button visible only in state 2.
    holder.secondaryButton.setOnClickListener(new OrderSecondaryButtonListener(this,orderId));
    
    this.owner.displayImage(holder.image, this.owner.orders.get(paramInt).getImage());
    
    return paramView;
  }
}
