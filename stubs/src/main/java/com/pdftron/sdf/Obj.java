// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. A dictionary entry of a PDF object: a text value or a dictionary of them.
package com.pdftron.sdf;

import com.pdftron.common.PDFNetException;

import java.util.Map;

public class Obj {
    private final Object value;

    public Obj(Object value) {
        this.value = value;
    }

    public Obj findObj(String key) throws PDFNetException {
        if (!(value instanceof Map)) {
            return null;
        }
        Object found = ((Map<?, ?>) value).get(key);
        return found == null ? null : new Obj(found);
    }

    public String getAsPDFText() throws PDFNetException {
        return value instanceof String ? (String) value : null;
    }
}
