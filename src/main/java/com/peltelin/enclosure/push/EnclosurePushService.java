package com.peltelin.enclosure.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送使用的自定义 Service，继承 JCommonService
 */
public class EnclosurePushService extends JCommonService {
}
