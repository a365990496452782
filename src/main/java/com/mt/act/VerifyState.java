package com.mt.act;

public enum VerifyState {
	CODE_VERIFY_SUCCESS, CODE_VERIFY_UNKOWN;

	/** The server's code: 0 is success, any other is unknown. */
	public static VerifyState obtain(int code) {
		return code == 0 ? CODE_VERIFY_SUCCESS : CODE_VERIFY_UNKOWN;
	}
}
