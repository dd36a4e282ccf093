package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 其它模块（启动页、闪屏、测试页）的服务接口；目前只有 IProvider 的 init。
 */
interface IOtherService : IProvider
