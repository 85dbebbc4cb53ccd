/*
 * Empty base type for response beans; it declares no fields or methods of its own.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class BaseResponseEntity {
}
