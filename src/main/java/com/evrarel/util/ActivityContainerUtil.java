/*
 * Keeps one process-wide static list of activities that callers add to and remove from by hand,
 * and can finish each listed activity except the first before emptying the list.
 */
package com.evrarel.util;

import android.support.v7.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * activity 堆栈管理
 */
public class ActivityContainerUtil {
	private static ActivityContainerUtil instance = new ActivityContainerUtil();
	
	private ActivityContainerUtil(){}
	private static List<AppCompatActivity> activityStack = new LinkedList<>();// activity管理
	
	public static ActivityContainerUtil getInstance() {
		return instance;
	}

	/** 添加一个activity */
	public void addActivity(AppCompatActivity activity) {
		activityStack.add(activity);
	}

	/** 从activity管理中删除一个activity */
	public void removeActivity(AppCompatActivity activity) {
		activityStack.remove(activity);
	}
	
	/** 结束除第一个以外的所有activity，并清空管理列表 */
	public void finishAllActivity() {
		int size =activityStack.size();
		// Starts at index 1, so the first-added activity keeps running; with zero or one entry the
		// loop does nothing and only the clear happens.
		for (int i = 1; i < size; i++) {
			if (activityStack.get(i) != null) {
				activityStack.get(i).finish();
			}
	    }
		activityStack.clear();
	}
	
	/** 结束除第一个以外的所有activity，并清空管理列表 */
	public void finishAllActivitys() {
		int size =activityStack.size();
		for (int i = 1; i < size; i++) {
			activityStack.get(i).finish();
	    }
		activityStack.clear();
	}
}
