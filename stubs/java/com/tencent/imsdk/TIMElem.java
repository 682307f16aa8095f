// Stand-in for Tencent IM SDK's TIMElem: base of the elements that make up a message.
package com.tencent.imsdk;

public abstract class TIMElem {
}
