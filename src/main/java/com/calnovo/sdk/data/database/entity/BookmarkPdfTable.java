/*
 * Maps one row of the bookmarkpdf table through ORMLite annotations. Each row is a bookmark on one
 * PDF page of an issue, and it carries the publication, issue and thumbnail data needed to list
 * the bookmark without loading the issue. The argument constructor fills the descriptive fields
 * and marks the row active, synchronized and created now, but it leaves id and fingerprint empty.
 * ORMLite fills id when the row is created. A caller sets fingerprint afterwards, usually through
 * setFingerprintByDefault, which hashes the owner, auth type and page coordinates into one key.
 * Equality and hashing rest only on the generated id.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.presentation.utils.StringUtils;

import java.util.Date;

@SuppressWarnings({ "unused", "PMD" })
@DatabaseTable(tableName = BookmarkPdfTable.TABLE_NAME)
public class BookmarkPdfTable extends BaseEntity {

    // Column name constants, public so queries and updates can name columns with the same strings
    // the field annotations use; renaming one renames the column in the schema.
    public static final String FIELD_ID = "id";
    public static final String FIELD_FINGERPRINT = "fingerprint";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PDF_INDEX = "pdf_index";
    public static final String FIELD_PUBLICATION_NAME = "publication_name";
    public static final String FIELD_ISSUE_NAME = "issue_name";
    public static final String FIELD_ISSUE_COVER = "issue_cover";
    public static final String FIELD_PDF_THUMBNAIL = "pdf_thumbnail";
    public static final String FIELD_FOLIO_NUMB = "folio_number";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SYNCHRONIZED = "synchronized";
    public static final String FIELD_CREATED_AT = "created_at";
    public static final String TABLE_NAME = "bookmarkpdf";

    // ORMLite assigns this generated key when the row is created, so it stays null on a new
    // instance until then, and equals and hashCode see that null.
    @DatabaseField(columnName = FIELD_ID, generatedId = true) private Integer id;
    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING) private String fingerprint;
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER_OBJ) private Integer publicationId;
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER_OBJ) private Integer issueId;
    @DatabaseField(columnName = FIELD_PDF_INDEX, dataType = DataType.INTEGER_OBJ) private Integer pdfIndex;
    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING) private String publicationName;
    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING) private String issueName;
    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING) private String issueCover;
    @DatabaseField(columnName = FIELD_PDF_THUMBNAIL, dataType = DataType.STRING) private String pdfThumbnail;
    @DatabaseField(columnName = FIELD_FOLIO_NUMB, dataType = DataType.STRING) private String folioNumber;
    // DATE_LONG stores the Date as its epoch milliseconds in a numeric column.
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG) private Date publishDate;
    // The object data types (LONG_OBJ, INTEGER_OBJ, BOOLEAN_OBJ) let these columns hold null, so
    // their getters can return null for rows read with empty columns.
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ) private Long ownerId;
    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ) private Integer ownerAuthType;
    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER_OBJ) private Integer status;
    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN_OBJ) private Boolean isSynchronized;
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG) private Date createdAt;

    // ORMLite uses this no-argument constructor to build instances when reading rows; every field
    // starts null.
    public BookmarkPdfTable() { /* db constructor*/ }

    // The primitive int ids are boxed into the Integer fields, so they are non-null after this
    // constructor, while ownerId and ownerAuthType may still be null.
    public BookmarkPdfTable(final int publicationId, final int issueId, final int pdfIndex,
                            final String publicationName, final String issueName, final String issueCover,
                            final String pdfThumbnail, final String folioNumber,
                            final Date publishDate, final Long ownerId, final Integer ownerAuthType) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.pdfIndex = pdfIndex;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.pdfThumbnail = pdfThumbnail;
        this.folioNumber = folioNumber;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        // A new bookmark starts with status 1 and synchronized true; fingerprint is not set here,
        // so a caller that needs it must set it once ownerId and the ids are in place.
        this.status = 1;
        this.isSynchronized = true;
        // The time is taken from the clock when the object is constructed, not when it is
        // inserted.
        this.createdAt = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means a subclass instance never equals a BookmarkPdfTable.
        if (obj != null && BookmarkPdfTable.class == obj.getClass()) {
            BookmarkPdfTable entity = (BookmarkPdfTable) obj;
            // Two unsaved instances with null ids compare equal, and a saved instance never equals
            // an unsaved one.
            return id != null ? id.equals(entity.id) : entity.id == null;
        }
        return false;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public String getIssueCover() {
        return issueCover;
    }

    public Integer getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public Integer getOwnerAuthType() {
        return ownerAuthType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Integer getPdfIndex() {
        return pdfIndex;
    }

    public String getPdfThumbnail() {
        return pdfThumbnail;
    }

    public Integer getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals; if id changes while the object is a
        // HashSet member or HashMap key, it stays filed under the old hash.
        return id != null ? id.hashCode() : 0;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    // Concatenates ownerId, the literal PDF, the given userAuthType, publicationId, issueId and
    // pdfIndex, then passes the string to StringUtils.convertToMD5. For ownerId 42, userAuthType
    // 1, publicationId 7, issueId 300 and pdfIndex 5, the input is "42PDF173005"; a null field
    // appears as the text null. It reads the argument, not the stored ownerAuthType. Later setter
    // calls do not refresh the result, so call it after those fields are final.
    public void setFingerprintByDefault(final int userAuthType) {
        this.fingerprint =
                StringUtils.convertToMD5(ownerId + "PDF" + userAuthType + publicationId + issueId + pdfIndex);
    }

    public void setFolioNumber(final String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIsSynchronized(final Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setIssueCover(final String issueCover) {
        this.issueCover = issueCover;
    }

    public void setIssueId(final Integer issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(final String issueName) {
        this.issueName = issueName;
    }

    public void setOwnerAuthType(Integer ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }

    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPdfIndex(final Integer pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    public void setPdfThumbnail(final String pdfThumbnail) {
        this.pdfThumbnail = pdfThumbnail;
    }

    public void setPublicationId(final Integer publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(final String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(final Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
