package com.jalmetor.pj.erhuo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OrderTabsFragment extends ImageFragment
  implements View.OnClickListener
{
  private static OrderTabsFragment instance = null;
  private OrderListFragment orderListFragment;
  private MyOrderFragment secondFragment;
  private Fragment[] tabFragments;
  
  private View[] tabViews;
  private int currentTab;
  private int selectedTab = 0;
  private View firstTabView;
  private View secondTabView;
  
  private void initTabs(View paramView)
  {
    this.tabViews = new View[2];
    
    this.tabViews[0] =  paramView.findViewById(2131296449);
    this.tabViews[1] =  paramView.findViewById(2131296450);
    
    this.firstTabView = paramView.findViewById(2131296417);
    this.secondTabView = paramView.findViewById(2131296258);
    
    TextView localTextView1 = (TextView) this.tabViews[0];
    TextView localTextView2 = (TextView) this.tabViews[1];
    
    localTextView1.setText(getResources().getString(2131165432));
    localTextView2.setText(getResources().getString(2131165433));
    
    this.tabViews[0].setSelected(true);
    
    registerForContextMenu(this.tabViews[1]);
    
    this.tabViews[0].setOnClickListener(this);
    this.tabViews[1].setOnClickListener(this);
    this.firstTabView.setOnClickListener(this);
    this.secondTabView.setOnClickListener(this);
  }
  
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131296449: 
    	this.selectedTab = 0;
      break;
    case 2131296417: 
    	this.selectedTab = 0;
      break;
    case 2131296450: 
    	this.selectedTab = 1;
      break;
    case 2131296258: 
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
      if (!this.tabFragments[this.selectedTab].isAdded())
        localFragmentTransaction.add(2131296451, this.tabFragments[this.selectedTab]);
      localFragmentTransaction.show(this.tabFragments[this.selectedTab]).commit();
    }
    this.tabViews[this.selectedTab].setSelected(true);
    if (this.currentTab != this.selectedTab)
      this.tabViews[this.currentTab].setSelected(false);
    if (this.selectedTab == 0)
    {
    	this.tabViews[1].setBackgroundResource(2130968592);
    	this.tabViews[0].setBackgroundColor(getResources().getColor(2131034114));
    }
    else 
    {
    	this.tabViews[0].setBackgroundResource(2130968591);
    	this.tabViews[1].setBackgroundColor(getResources().getColor(2131034114));
    }
    this.currentTab = this.selectedTab;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(2130903065, paramViewGroup, false);
    
    this.orderListFragment = new OrderListFragment();
    this.secondFragment = new MyOrderFragment();
    
    this.tabFragments = new Fragment[] { this.orderListFragment, this.secondFragment };
    
    getActivity().getSupportFragmentManager().beginTransaction()
    .add(2131296451, this.orderListFragment).show(this.orderListFragment)
    .commitAllowingStateLoss();
    
    initTabs(localView);
    
    return localView;
  }
}
