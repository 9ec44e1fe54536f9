package com.drarilin.whoosh.exchange;

/**
 *  <p>An error that can be returned by the webservice.</p>
 */
public class Error {
    /**
     * Within this package the name Error means this class. java.lang.Error then needs its full
     * name.
     */
    private Integer code;
    private String description;

    /**
     * Leaves code and description null, even though both setters reject null.
     */
    public Error() {}

    public Error(Integer code, String description) {
        setCode(code);
        setDescription(description);
    }

    /**
     * the code of this error
     * @param code 
     */
    public void setCode(Integer code) {
        if (code == null) {
            throw new IllegalArgumentException("Field code is null");
        }
        this.code = code;
    }

    /**
     * the code of this error
     * @return java.lang.Integer
     */
    public Integer getCode() {
        return code;
    }

    /**
     * the description of this error
     * @param description 
     */
    public void setDescription(String description) {
        if (description == null) {
            throw new IllegalArgumentException("Field description is null");
        }
        this.description = description;
    }

    /**
     * the description of this error
     * @return java.lang.String
     */
    public String getDescription() {
        return description;
    }
}
