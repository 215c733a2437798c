package ah;

/** Consent-platform stand-in (see kg.d_2): the privacy regulations, CampaignType. */
public enum a_2 { CCPA, GDPR }
