/*
 * Template for screens. onCreate sets the content view, binds the ButterKnife fields, and then
 * calls initView(), so subclasses can use their bound views inside initView().
 */
package com.tellator.edu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout from setLayout() (0 = none), binds the views, then calls
 * initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setLayout() != 0) {
            setContentView(setLayout());
        }
        // Binding must come after setContentView, or the view lookups would find nothing to bind.
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int setLayout();

    protected abstract void initView();
}
