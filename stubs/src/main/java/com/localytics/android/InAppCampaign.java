// Stand-in for the Localytics SDK (not served here): a campaign or display setting handed to
// MessagingListenerV2; the stand-in never runs a campaign.
package com.localytics.android;

public class InAppCampaign {
}
