package com.dorvara.greenDriverApp.domain;

/**
 * Entities start unSynced; the last four mean an operation is running.
 */
public enum SyncStatus {
	unSynced,
	inSync,
	posting, 			// Er wordt op dit moment een create uitgevoerd
	deleting,			// Er wordt op dit moment een delete uitgevoerd
	updating,			// Er wordt op dit moment een update uitgevoerd
	querying			// Er wordt op dit moment een select opdracht uitgevoerd
}
