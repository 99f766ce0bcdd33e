/*
 * Maps one row of the bookmarkstory table through ORMLite. Each row is a bookmark on a text story
 * within an issue, along with the story title, thumbnail, section, issue and publication names and
 * dates used to display it. The argument constructor copies those values and marks the bookmark
 * active (status 1), synchronized and created now. The id waits for ORMLite to generate it on
 * insert. The fingerprint waits for setFingerprint or setFingerprintByDefault, the latter hashing
 * the owner, auth type and story coordinates into a single key. Equality and hash codes depend
 * only on the generated id.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.presentation.utils.StringUtils;

import java.util.Date;

@SuppressWarnings({ "unused", "PMD" })
@DatabaseTable(tableName = BookmarkStoryTable.TABLE_NAME)
public class BookmarkStoryTable extends BaseEntity {

    // Column name constants, shared by the field annotations below and by any query that filters
    // on these columns; the strings are the real column names in the table.
    public static final String FIELD_ID = "id";
    public static final String FIELD_FINGERPRINT = "fingerprint";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_STORY_TITLE = "story_title";
    public static final String FIELD_STORY_THUMBNAIL = "story_thumbnail";
    public static final String FIELD_PUBLICATION_NAME = "publication_name";
    public static final String FIELD_ISSUE_NAME = "issue_name";
    public static final String FIELD_ISSUE_COVER = "issue_cover";
    public static final String FIELD_FOLIO_NUMB = "folio_number";
    public static final String FIELD_SECTION_NAME = "section_name";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SYNCHRONIZED = "synchronized";
    public static final String FIELD_CREATED_AT = "created_at";
    public static final String TABLE_NAME = "bookmarkstory";

    // Generated by ORMLite when the row is created; null on any instance built in code until then.
    @DatabaseField(columnName = FIELD_ID, generatedId = true) private Integer id;
    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING) private String fingerprint;
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER_OBJ) private Integer publicationId;
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER_OBJ) private Integer issueId;
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER_OBJ) private Integer storyId;
    @DatabaseField(columnName = FIELD_STORY_TITLE, dataType = DataType.STRING) private String storyTitle;
    @DatabaseField(columnName = FIELD_STORY_THUMBNAIL, dataType = DataType.STRING) private String storyThumbnail;
    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING) private String publicationName;
    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING) private String issueName;
    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING) private String issueCover;
    @DatabaseField(columnName = FIELD_FOLIO_NUMB, dataType = DataType.STRING) private String folioNumber;
    @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING) private String sectionName;
    // DATE_LONG stores the Date as epoch milliseconds, so ordering by this column orders by time.
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG) private Date publishDate;
    // LONG_OBJ, INTEGER_OBJ and BOOLEAN_OBJ map to nullable columns, so the boxed fields can be
    // read back as null and callers that unbox them must check first.
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ) private Long ownerId;
    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ) private Integer ownerAuthType;
    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER_OBJ) private Integer status;
    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN_OBJ) private Boolean isSynchronized;
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG) private Date createdAt;

    // ORMLite calls this no-argument constructor when it materializes rows; all fields start null.
    public BookmarkStoryTable() { /* db constructor*/ }

    // Unlike the PDF bookmark, every id here is a boxed Integer, so null ids can be passed through
    // and stored as null columns.
    public BookmarkStoryTable(final Integer publicationId, final Integer issueId, final Integer storyId,
                              final String storyTitle, final String storyThumbnail, final String publicationName,
                              final String issueName, final String issueCover, final String folioNumber,
                              final String sectionName, final Date publishDate, final Long ownerId,
                              final Integer ownerAuthType) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.storyId = storyId;
        this.storyTitle = storyTitle;
        this.storyThumbnail = storyThumbnail;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.folioNumber = folioNumber;
        this.sectionName = sectionName;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        // Status 1 and synchronized true are the starting state of every bookmark built here;
        // fingerprint stays null until a setter fills it.
        this.status = 1;
        this.isSynchronized = true;
        // Captures the moment of construction, which may be earlier than the insert into the
        // table.
        this.createdAt = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal to this type.
        if (obj != null && BookmarkStoryTable.class == obj.getClass()) {
            BookmarkStoryTable entity = (BookmarkStoryTable) obj;
            // Compares only id: two unsaved instances (both ids null) are equal, and two rows with
            // the same content but different ids are not.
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

    public Integer getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStoryId() {
        return storyId;
    }

    public String getStoryThumbnail() {
        return storyThumbnail;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    @Override
    public int hashCode() {
        // Consistent with equals by hashing only id; an instance placed in a hashed collection
        // before insert sits under hash 0 and is not found again after ORMLite sets its id.
        return id != null ? id.hashCode() : 0;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    // Concatenates ownerId, the literal TEXT, the given userAuthType, publicationId, issueId and
    // storyId, then hands the string to StringUtils.convertToMD5. For ownerId 42, userAuthType 1,
    // publicationId 7, issueId 300 and storyId 12, the input is "42TEXT1730012"; null fields
    // become the text null. It uses the argument, not the stored ownerAuthType. It does not run on
    // later field changes, so call it once the fields it reads are set.
    public void setFingerprintByDefault(final int userAuthType) {
        this.fingerprint =
                StringUtils.convertToMD5(ownerId + "TEXT" + userAuthType + publicationId + issueId + storyId);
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

    public void setPublicationId(final Integer publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(final String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(final Date publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * Set the section name of the SECTION to which the story belongs.
     *
     * @param sectionName section name
     */
    public void setSectionName(final String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setStoryId(final Integer storyId) {
        this.storyId = storyId;
    }

    public void setStoryThumbnail(final String storyThumbnail) {
        this.storyThumbnail = storyThumbnail;
    }

    public void setStoryTitle(final String storyTitle) {
        this.storyTitle = storyTitle;
    }
}
