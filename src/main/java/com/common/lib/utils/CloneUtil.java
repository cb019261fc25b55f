/*
 * Deep-copies a Serializable object by writing it to an in-memory byte stream and reading it back,
 * so every object reachable from it must also be serializable. A non-serializable field surfaces
 * as an IOException, which is passed to the caller as it is.
 */
package com.common.lib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtil{
	
	/**
	 * 对象克隆 当属性是对象时，能深度克隆 此类需要实现 Serializabel 接口
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Serializable> T clone(T object) throws IOException, ClassNotFoundException {
		ByteArrayOutputStream byteOut = null;
		ObjectOutputStream objOut = null;
		ByteArrayInputStream byteIn = null;
		ObjectInputStream objIn = null;
		try {
			byteOut = new ByteArrayOutputStream();
			objOut = new ObjectOutputStream(byteOut);
			objOut.writeObject(object);
			objOut.flush();

			// The copy is read from a fresh byte array snapshot, so the returned graph shares no
			// references with the input.
			byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			objIn = new ObjectInputStream(byteIn);
			return (T) objIn.readObject();
		} finally {
			if (objIn != null) {
				objIn.close();
			}
			if (objOut != null) {
				objOut.close();
			}
			if (byteOut != null) {
				byteOut.close();
			}
		}
	}
}
