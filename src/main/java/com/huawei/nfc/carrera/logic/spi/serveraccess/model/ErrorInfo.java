package com.huawei.nfc.carrera.logic.spi.serveraccess.model;

/**
 * The error behind a failed server or card call.
 */
public class ErrorInfo {
    private final int code;
    private final String description;

    /**
     * @param code the result code
     * @param description what failed
     */
    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
