/*
 * Shows the order success screen. onCreate reads the launching activity code and the serialized
 * order list from the intent and clears the checkout data held by AppController. With a list, it
 * shows the orders in a RecyclerView through RvOrderAdapter; without one, it sets a generic
 * success title. Tapping an order's view-all opens OrderDetailsActivity with that order's id. The
 * go-to button and the back key both run onBackPressed, which, when the screen was reached from
 * checkout, finishes the cart screen and restarts HomeActivity in a fresh task.
 */
package com.misania.emetwafar.features.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityOrderSuccessBinding;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.features.order.OrderDetailsActivity;
import com.misania.emetwafar.features.order.RvOrderAdapter;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.Order;

import java.util.ArrayList;

public class OrderSuccessActivity extends BaseActivity<ActivityOrderSuccessBinding> implements RvOrderAdapter.OnOrderClickListener {
    private final String TAG = OrderSuccessActivity.class.getSimpleName();
    /**
     * Read from the intent in onCreate, defaulting to ACTIVITY_CHECKOUT when the extra is absent,
     * so back then takes the home-reset path.
     */
    private int callingActivity;
    RecyclerView recyclerView;
    MaterialButton btnGoto;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = getBinding().recyclerViewOrderSuccess;
        btnGoto = getBinding().buttonOrderSuccessGoto;
        tvTitle = getBinding().textViewOrderSuccessTitle;
        getBinding().buttonOrderSuccessGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // If reading the extras throws, for example when the extra is not an ArrayList, the error
        // is printed and the screen keeps its layout defaults.
        try {
            callingActivity = getIntent().getIntExtra("calling_activity", ActivityConstants.ACTIVITY_CHECKOUT);
            ArrayList<Order> orderArrayList = (ArrayList<Order>) getIntent().getSerializableExtra("checkout_tag");
            // Cleared as soon as this screen opens, whether or not an order list was passed.
            AppController.get().setCheckoutData(null);
            if (orderArrayList==null){
                tvTitle.setText("Your Order and  Payment Successful");
            }
            if (orderArrayList!=null){
                setUpRecyclerView(orderArrayList);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected ActivityOrderSuccessBinding bindingInflater(LayoutInflater inflater) {
        return ActivityOrderSuccessBinding.inflate(inflater);
    }

    private void setUpRecyclerView(ArrayList<Order> orderList) {
        // This activity serves as both context and click listener, so row taps arrive in
        // onClickViewAll and onClickOrderCancel below.
        RvOrderAdapter rvCheckoutAdapter = new RvOrderAdapter(this, orderList,this, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(rvCheckoutAdapter);
        // With nested scrolling off, the list scrolls along with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClickViewAll(Order order, int position) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // Only the order id is passed on to the details screen.
        intent.putExtra("order_id_tag", order.getOrderId());
        startActivity(intent);
    }

    @Override
    public void onClickOrderCancel(Order order, int position) {

    }

    @Override
    public void onBackPressed() {
        // Opened from the cart: close the cart and restart at home
        if (callingActivity == ActivityConstants.ACTIVITY_CHECKOUT){
            MyCartActivity.getInstance().finish();
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so home
            // becomes the only screen left.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // Runs on both paths; on the checkout path this screen is already finishing.
        super.onBackPressed();
    }
}
