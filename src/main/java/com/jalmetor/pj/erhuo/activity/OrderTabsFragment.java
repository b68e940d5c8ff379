/*
 * Two-tab container. onCreateView creates an OrderListFragment and a MyOrderFragment, adds the
 * first to order_content_layout, and wires the tab labels and their areas to onClick. onClick maps
 * the clicked view to tab 0 or 1, hides the current fragment, adds the chosen one on first use and
 * shows it, then updates selection and backgrounds. currentTab and selectedTab index both tabViews
 * and tabFragments, so the two arrays must keep the same order.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class OrderTabsFragment extends ImageFragment
  implements View.OnClickListener
{
  private static OrderTabsFragment instance = null;
  private OrderListFragment orderListFragment;
  private MyOrderFragment secondFragment;
  /**
   * Index 0 is the order list and index 1 the second fragment, matching the order of tabViews.
   */
  private Fragment[] tabFragments;
  
  private View[] tabViews;
  /**
   * Defaults to 0, matching the fragment added in onCreateView and the tab selected in initTabs.
   */
  private int currentTab;
  private int selectedTab = 0;
  private View firstTabView;
  private View secondTabView;
  
  private void initTabs(View paramView)
  {
    this.tabViews = new View[2];
    
    this.tabViews[0] = paramView.findViewById(R.id.order_tab_sell);
    this.tabViews[1] = paramView.findViewById(R.id.order_tab_buy);
    
    this.firstTabView = paramView.findViewById(R.id.order_tab_sell_area);
    this.secondTabView = paramView.findViewById(R.id.order_tab_buy_area);
    
    // The tab views are cast to TextView, so both layout ids must refer to TextViews.
    TextView localTextView1 = (TextView) this.tabViews[0];
    TextView localTextView2 = (TextView) this.tabViews[1];
    
    localTextView1.setText(getResources().getString(R.string.my_sell));
    localTextView2.setText(getResources().getString(R.string.my_buy));
    
    this.tabViews[0].setSelected(true);
    
    registerForContextMenu(this.tabViews[1]);
    
    this.tabViews[0].setOnClickListener(this);
    this.tabViews[1].setOnClickListener(this);
    this.firstTabView.setOnClickListener(this);
    this.secondTabView.setOnClickListener(this);
  }
  
  public void onClick(View paramView)
  {
    // A tab's label and its area select the same index. Any other id leaves selectedTab at its
    // previous value, so the fragment does not change.
    switch (paramView.getId())
    {
    case R.id.order_tab_sell: 
    	this.selectedTab = 0;
      break;
    case R.id.order_tab_sell_area: 
    	this.selectedTab = 0;
      break;
    case R.id.order_tab_buy: 
    	this.selectedTab = 1;
      break;
    case R.id.order_tab_buy_area: 
      this.selectedTab = 1;
      break;
    default: 
      break;
    }
    // Switch the visible fragment only when the tab actually changed
    if (this.currentTab != this.selectedTab)
    {
      FragmentTransaction localFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
      
      localFragmentTransaction.hide(this.tabFragments[this.currentTab]);
      // The second fragment is added only the first time it is chosen. Later switches just hide
      // and show, so each fragment keeps its view and loaded list.
      if (!this.tabFragments[this.selectedTab].isAdded())
        localFragmentTransaction.add(R.id.order_content_layout, this.tabFragments[this.selectedTab]);
      localFragmentTransaction.show(this.tabFragments[this.selectedTab]).commit();
    }
    // The selected flag is set even when the same tab is clicked again; the old tab is cleared
    // only when the tab changed.
    this.tabViews[this.selectedTab].setSelected(true);
    if (this.currentTab != this.selectedTab)
      this.tabViews[this.currentTab].setSelected(false);
    // The unselected tab gets its side-specific background resource, and the selected tab a plain
    // white color.
    if (this.selectedTab == 0)
    {
    	this.tabViews[1].setBackgroundResource(R.anim.btn_tab_right_normal);
    	this.tabViews[0].setBackgroundColor(getResources().getColor(R.color.bg_white));
    }
    else 
    {
    	this.tabViews[0].setBackgroundResource(R.anim.btn_tab_left_normal);
    	this.tabViews[1].setBackgroundColor(getResources().getColor(R.color.bg_white));
    }
    // Stored last so the next click compares against the tab now shown.
    this.currentTab = this.selectedTab;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.order_tabs, paramViewGroup, false);
    
    // New child fragments are created on every onCreateView. commitAllowingStateLoss lets this
    // first commit go ahead even after state has been saved.
    this.orderListFragment = new OrderListFragment();
    this.secondFragment = new MyOrderFragment();
    
    this.tabFragments = new Fragment[] { this.orderListFragment, this.secondFragment };
    
    getActivity().getSupportFragmentManager().beginTransaction()
    .add(R.id.order_content_layout, this.orderListFragment).show(this.orderListFragment)
    .commitAllowingStateLoss();
    
    // Runs after tabFragments exists, because the listeners it sets lead to onClick, which indexes
    // that array.
    initTabs(localView);
    
    return localView;
  }
}
