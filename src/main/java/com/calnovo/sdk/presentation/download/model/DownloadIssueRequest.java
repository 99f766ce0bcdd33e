package com.calnovo.sdk.presentation.download.model;

import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Parameters to download an issue.
 */
public class DownloadIssueRequest {

	private int publicationId;
	private int issueId;
	private int issueLegacyId;
	private String coverImage;
	private String issueName;
	private String publicationName;

	/**
	 * The three lists are held by reference, not copied, so changes made by the caller after
	 * construction show through the getters.
	 */
	private List<PageDto> pages;
	private List<StoryDto> stories;
	private List<SectionDto> sections;
	private List<AdDto> ads;
	private Date publishDate;
	/**
	 * hasPDF and hasXML describe what the issue offers, while allowPDF and allowXML describe what
	 * the user is licensed for; a format needs both to be usable.
	 */
	private boolean hasPDF;
	private boolean hasXML;
	private boolean allowPDF;
	private boolean allowXML;
	private boolean rightToLeft;
	/**
	 * The owner fields and sections are left out of equals and hashCode, so two requests differing
	 * only in these compare equal.
	 */
	private long ownerUserID;
	private int ownerAuthType;

	/**
	 * Download constructor
	 *
	 * @param publicationId The id of the publication
	 * @param issueId The id of the issue
	 * @param issueLegacyId The legacy id of the issue
	 * @param coverImage The URL of the cover
	 * @param publicationName The name of the publication
	 * @param issueName The name of the issue
	 * @param hasPDF Whether the issue has PDF available
	 * @param hasXML Whether the issue has XML available
	 * @param allowPDF Whether the user has PDF rights
	 * @param allowXML Whether the user has XML rights
	 * @param pages The pages of the issue
	 * @param stories The stories of the issue
	 * @param sections The sections of the issue
	 */
	public DownloadIssueRequest(int publicationId,
		int issueId,
		int issueLegacyId,
		String publicationName,
		String issueName,
		String coverImage,
		Date publishDate,
		boolean hasPDF,
		boolean hasXML,
		boolean allowPDF,
		boolean allowXML,
		List<PageDto> pages,
		List<StoryDto> stories,
		List<SectionDto> sections,
		List<AdDto> ads,
		boolean rightToLeft,
		long ownerUserID,
		int ownerAuthType) {
		// Arguments arrive as publicationName, issueName, coverImage but are stored in a different
		// order; match by name when adding parameters.
		this.publicationId = publicationId;
		this.issueId = issueId;
		this.issueLegacyId = issueLegacyId;
		this.publicationName = publicationName;
		this.coverImage = coverImage;
		this.issueName = issueName;
		this.publishDate = publishDate;
		this.hasPDF = hasPDF;
		this.hasXML = hasXML;
		this.allowPDF = allowPDF;
		this.allowXML = allowXML;
		this.pages = pages;
		this.stories = stories;
		this.sections = sections;
		this.ads = ads;
		this.rightToLeft = rightToLeft;
		this.ownerUserID = ownerUserID;
		this.ownerAuthType = ownerAuthType;
	}

	/**
	 * <code>true</code> if user has License to have XML, <code>false</code> otherwise
	 *
	 * @return Whether the user has XML rights
	 */
	public boolean allowXML() {
		return allowXML;
	}

	/**
	 * <code>true</code> if user has License to have PDF, <code>false</code> otherwise
	 *
	 * @return Whether the user has PDF rights
	 */
	public boolean allowPDF() {
		return allowPDF;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Exact class comparison rather than instanceof keeps equality symmetric if a subclass is
		// ever compared.
		if (o == null || DownloadIssueRequest.class != o.getClass()) {
			return false;
		}

		DownloadIssueRequest that = (DownloadIssueRequest) o;

		if (publicationId != that.publicationId) {
			return false;
		}
		if (issueId != that.issueId) {
			return false;
		}
		if (hasPDF != that.hasPDF) {
			return false;
		}
		if (hasXML != that.hasXML) {
			return false;
		}
		if (allowPDF != that.allowPDF) {
			return false;
		}
		if (allowXML != that.allowXML) {
			return false;
		}
		if (issueLegacyId != that.issueLegacyId) {
			return false;
		}
		// Lists compare element by element, so equality depends on PageDto, StoryDto and AdDto
		// equals and on list order.
		if (pages != null ? !pages.equals(that.pages) : that.pages != null) {
			return false;
		}
		if (stories != null ? !stories.equals(that.stories) : that.stories != null) {
			return false;
		}
		if (ads != null ? !ads.equals(that.ads) : that.ads != null) {
			return false;
		}
		if (publicationName != null ? !publicationName.equals(that.publicationName)
			: that.publicationName != null) {
			return false;
		}
		if (coverImage != null ? !coverImage.equals(that.coverImage)
			: that.coverImage != null) {
			return false;
		}
		if (rightToLeft != that.rightToLeft) {
			return false;
		}
		// Null issue names are equal to each other, and a null never equals a non-null name.
		return issueName != null ? issueName.equals(that.issueName) : that.issueName == null;
	}

	public List<AdDto> getAds() {
		return ads;
	}

	/**
	 * Get cover image
	 *
	 * @return The URL of the cover image
	 */
	public String getCoverImage() {
		return coverImage;
	}

	/**
	 * Getter for issueId.
	 *
	 * @return returns the issue id
	 */
	public int getIssueId() {
		return issueId;
	}

	public int getIssueLegacyId() {
		return issueLegacyId;
	}

	/**
	 * Getter for issueName.
	 *
	 * @return The name of the issue
	 */
	public String getIssueName() {
		return issueName;
	}

	public int getOwnerAuthType() {
		return ownerAuthType;
	}

	public long getOwnerUserID() {
		return ownerUserID;
	}

	/**
	 * Getter for pages.
	 *
	 * @return list of pages of this issue
	 */
	public List<PageDto> getPages() {
		// A null list gives a fresh empty ArrayList on each call, so items added to it are not
		// kept in the request.
		return pages == null ? new ArrayList<>() : pages;
	}

	/**
	 * Getter for publicationId.
	 *
	 * @return Returns the publication id.
	 */
	public int getPublicationId() {
		return publicationId;
	}

	/**
	 * Get publication name
	 *
	 * @return The name of the publication
	 */
	public String getPublicationName() {
		return publicationName;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	/**
	 * Getter for sections.
	 *
	 * @return list of sections of this issue
	 */
	public List<SectionDto> getSections() {
		return sections;
	}

	/**
	 * Getter for stories.
	 *
	 * @return list of stories of this issue
	 */
	public List<StoryDto> getStories() {
		// On null a new empty list is returned and the stored field stays null.
		if (stories == null) {
			return new ArrayList<>();
		}

		// Sorting happens in place on the stored list each time it is read, so the caller's list
		// is reordered and StoryDto must be Comparable. Sorting can also change hashCode, and an
		// unmodifiable list throws here.
		Collections.sort(stories);
		return stories;
	}

	/**
	 * <code>true</code> if issue has PDF, <code>false</code> otherwise
	 *
	 * @return Whether the issue has PDF available
	 */
	public boolean hasPDF() {
		return hasPDF;
	}

	/**
	 * <code>true</code> if issue has XML, <code>false</code> otherwise
	 *
	 * @return Whether the issue has XML available
	 */
	public boolean hasXML() {
		return hasXML;
	}

	@Override
	public int hashCode() {
		// Must use the same fields as equals. Each step multiplies by 31 and adds the next field,
		// e.g. publicationId 2 and issueId 5 give 2 * 31 + 5 = 67; int overflow simply wraps.
		int result = publicationId;
		result = 31 * result + issueId;
		result = 31 * result + (pages != null ? pages.hashCode() : 0);
		result = 31 * result + (stories != null ? stories.hashCode() : 0);
		result = 31 * result + (ads != null ? ads.hashCode() : 0);
		result = 31 * result + (publicationName != null ? publicationName.hashCode() : 0);
		result = 31 * result + (coverImage != null ? coverImage.hashCode() : 0);
		result = 31 * result + (issueName != null ? issueName.hashCode() : 0);
		result = 31 * result + (hasPDF ? 1 : 0);
		result = 31 * result + (hasXML ? 1 : 0);
		result = 31 * result + (allowPDF ? 1 : 0);
		result = 31 * result + (allowXML ? 1 : 0);
		result = 31 * result + (rightToLeft ? 1 : 0);
		result = 31 * result + issueLegacyId;
		return result;
	}

	public boolean isRightToLeft() {
		return rightToLeft;
	}

	/**
	 * Replacing ads changes equals and hashCode, so do not mutate a request while it is a key in a
	 * hash-based collection.
	 */
	public void setAds(List<AdDto> ads) {
		this.ads = ads;
	}

	public void setOwnerAuthType(int ownerAuthType) {
		this.ownerAuthType = ownerAuthType;
	}

	public void setOwnerUserID(long ownerUserID) {
		this.ownerUserID = ownerUserID;
	}

	public void setSections(List<SectionDto> sections) {
		this.sections = sections;
	}
}
