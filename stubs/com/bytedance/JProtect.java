// Stand-in for the ad SDK (com.bytedance.JProtect), a build-time marker; nothing reads it.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface JProtect {
}
