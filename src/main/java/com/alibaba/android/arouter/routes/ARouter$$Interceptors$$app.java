package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor;

import java.util.Map;

// Written like the tables ARouter generates: the app's route interceptors by priority.
@SuppressWarnings("ALL")
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
