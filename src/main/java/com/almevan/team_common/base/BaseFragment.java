/*
 * Base fragment that creates its view binding by reflection from the subclass's type argument,
 * then runs loadData and initEvents before returning the root view. Arguments reach initParameters
 * in onCreate, so they are read before any view exists. The subclass that extends this class
 * directly must name a concrete binding class; otherwise the cast or method lookup throws, the
 * exception is printed and onCreateView returns null.
 */
package com.almevan.team_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseFragment<B extends ViewBinding> extends Fragment {
    /**
     * Assigned in onCreateView, so it is null before then and stays null if the reflective inflate
     * fails.
     */
    protected B binding;
    protected void initEvents() {
    }

    protected void initParameters(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParameters receives the fragment arguments.
        initParameters(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = injectViewBindingAndViewModel(inflater, container);
        loadData();
        initEvents();
        return view;
    }

    private View injectViewBindingAndViewModel(LayoutInflater inflater, ViewGroup container) {
        View view = null;
        // 注入binding
        try {
            // The type argument is read from the class that extends this one directly, so deeper
            // subclasses get their binding too.
            Class<?> current = getClass();
            while (current.getSuperclass() != BaseFragment.class) {
                current = current.getSuperclass();
            }
            ParameterizedType pt = (ParameterizedType) current.getGenericSuperclass();
            Type[] types = pt.getActualTypeArguments();
            if (types[0] != null) {
                Class classzz = ((Class) types[0]);
                // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean);
                // attachToParent is false because the fragment manager attaches the returned view
                // itself.
                Method method = classzz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (B) method.invoke(null, inflater, container, false);
            }
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    protected void loadData() {
    }

}
