/*
 * Finds a stage in a list by its id, returning either its position or the stage itself.
 */
package com.cyneria.ligtv.models;

import java.util.List;

public class StageHelper {

	/**
	 * Returns 0 when no stage matches or the list is null or empty.
	 */
	public static int GetStageIndexByStageId(List<Stage> stages, int stageId) {
		int index = 0;
		if (stages != null && stages.size() >= 1) {
			for (int i = 0; i < stages.size(); i++) {
				if (stages.get(i).Id == stageId) {
					index = i;
					break;
				}
			}
		}
		return index;
	}
	
	/**
	 * An id that matches nothing still returns the first stage, because index starts at 0. Null
	 * comes back only for a null or empty list.
	 */
	public static Stage GetStageByStageId(List<Stage> stages, int stageId) {
		int index = 0;
		
		if (stages != null && stages.size() >= 1) {
			for (int i = 0; i < stages.size(); i++) {
				if (stages.get(i).Id == stageId) {
					index = i;
					break;
				}
			}
			return stages.get(index);
		}
		else {
			return null;
		}
	}
}
