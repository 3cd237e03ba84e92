/*
 * Holds one flat record of statistics for a match, a team and a period number, as mutable nullable
 * properties with no logic of its own. Every property starts as null, so an instance made with the
 * no-argument constructor carries no values until something assigns them. Readers must treat null
 * as "not supplied" rather than as zero. Identifiers are Long, counters and measures are Int, and
 * possessionPercentage alone is a String.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * A plain class, not a data class, so == compares references and toString, hashCode and copy give
 * no field-by-field behavior; two instances filled with the same numbers are not equal unless a
 * caller compares their fields itself.
 */
class MatchTeamsStat {
  /**
   * Long rather than Int, so identifiers above 2147483647 fit; null leaves the record tied to no
   * match.
   */
  var matchId: Long? = null
  /**
   * Paired with matchId to say whose numbers these are; nothing here stops both from being null,
   * or two records from carrying the same match and team.
   */
  var teamId: Long? = null
  /**
   * No range check is made, so negatives and null are accepted; code that groups records by period
   * must decide how a null period is placed.
   */
  var period: Int? = null
  var goalKicks: Int? = null
  var accurateTh: Int? = null
  /**
   * No relation between accurate and total counters is checked, so accurateChippedPass may exceed
   * totalChippedPass. A caller computing a rate must guard against null and zero, since Int
   * division by 0 throws ArithmeticException, and must convert before dividing, because 7 / 10 in
   * Int arithmetic yields 0 rather than 0.7.
   */
  var accurateChippedPass: Int? = null
  var accurateLaunches: Int? = null
  var totalChippedPass: Int? = null
  var totalContest: Int? = null
  var wonContest: Int? = null
  var cornerTaken: Int? = null
  var blockedPass: Int? = null
  var effectiveBlockedCross: Int? = null
  var totalThrows: Int? = null
  var totalCrossNocorner: Int? = null
  var totalFastbreak: Int? = null
  var goalFastbreak: Int? = null
  var shotFastbreak: Int? = null
  var accurateCross: Int? = null
  var dispossessed: Int? = null
  var turnOver: Int? = null
  var hdTarget: Int? = null
  var hdPost: Int? = null
  var fastBreak: Int? = null
  var accurateThrows: Int? = null
  var secondYellow: Int? = null
  var punches: Int? = null
  var goodHighClaim: Int? = null
  var errorLeadToShot: Int? = null
  var rescindedRedCard: Int? = null
  var overrun: Int? = null
  /**
   * The underscore and capital R are part of the property name, so Kotlin code uses possWonDef_3Rd
   * and Java sees getPossWonDef_3Rd; the same holds for possWonAtt_3Rd and possWonMid_3Rd below.
   */
  var possWonDef_3Rd: Int? = null
  var interceptionsInBox: Int? = null
  var aerialWon: Int? = null
  var errorLeadToGoal: Int? = null
  var possLostCtrl: Int? = null
  var bigChanceMissed: Int? = null
  var passesRight: Int? = null
  var accurateCrossNocorner: Int? = null
  var accurateKeeperSweeper: Int? = null
  var totalPullBack: Int? = null
  var totalBackZonePass: Int? = null
  var blockedCross: Int? = null
  var passesLeft: Int? = null
  var defenderGoals: Int? = null
  var accurateFwdZonePass: Int? = null
  var totalOneOnOne: Int? = null
  var touchesInOppBox: Int? = null
  var totalLayoffs: Int? = null
  var accuratePullBack: Int? = null
  var dangerousPlay: Int? = null
  var effectiveHeadClearance: Int? = null
  var possWonAtt_3Rd: Int? = null
  var totalSubOn: Int? = null
  var goalsConceded: Int? = null
  var fouledFinalThird: Int? = null
  var fouls: Int? = null
  var possWonMid_3Rd: Int? = null
  var totalFinalThirdPasses: Int? = null
  var shotsConcOnfield: Int? = null
  var totalOffside: Int? = null
  var possLostAll: Int? = null
  var attemptsConcededObox: Int? = null
  var shieldBallOop: Int? = null
  var attemptedTackleFoul: Int? = null
  var blockedScoringAtt: Int? = null
  var ontargetScoringAtt: Int? = null
  var rightsidePass: Int? = null
  var successfulFinalThirdPasses: Int? = null
  /**
   * Stored as Int, so a fractional value must be rounded or truncated before assignment; 7.6
   * cannot be held exactly.
   */
  var avgSpeed: Int? = null
  var cleanSheet: Int? = null
  var crossNotClaimed: Int? = null
  var standSave: Int? = null
  var touches: Int? = null
  var accurateGoalKicks: Int? = null
  var totalPass: Int? = null
  var finalThirdEntries: Int? = null
  var leftsidePass: Int? = null
  var standCatch: Int? = null
  var duelLost: Int? = null
  var lostCorners: Int? = null
  var bigChanceCreated: Int? = null
  var wasFouled: Int? = null
  var attemptsConcededIbox: Int? = null
  var attemptsObox: Int? = null
  var gkSmother: Int? = null
  var successfulOpenPlayPass: Int? = null
  var wonCorners: Int? = null
  var unsuccessfulTouch: Int? = null
  var failedToBlock: Int? = null
  var attemptsIbox: Int? = null
  var bigChanceScored: Int? = null
  var openPlayPass: Int? = null
  var totalHighClaim: Int? = null
  var interception: Int? = null
  /**
   * The only String-typed statistic, so it cannot be summed or compared numerically without
   * parsing; toInt() throws NumberFormatException on non-numeric text, while toIntOrNull() returns
   * null for it instead.
   */
  var possessionPercentage: String? = null
  var contentiousDecision: Int? = null
  var successfulFiftyFifty: Int? = null
  var totalLongBalls: Int? = null
  var divingSave: Int? = null
  var saves: Int? = null
  /**
   * Like runningDistance, walkingDistance and distance, this is an Int with no unit stated in the
   * code, so any conversion is left to the reader and fractional parts cannot be stored.
   */
  var sprintDistance: Int? = null
  var runningDistance: Int? = null
  var totalAttAssist: Int? = null
  var setpiece: Int? = null
  var gameStarted: Int? = null
  var oneOnOne: Int? = null
  var totalFlickOn: Int? = null
  var totalTackle: Int? = null
  var minsPlayed: Int? = null
  var yellowCard: Int? = null
  var diveCatch: Int? = null
  var accurateKeeperThrows: Int? = null
  var accurateBackZonePass: Int? = null
  var redCard: Int? = null
  var totalLaunches: Int? = null
  var accurateLayoffs: Int? = null
  var totalClearance: Int? = null
  var goalAssist: Int? = null
  var wonTackle: Int? = null
  var goodOneOnOne: Int? = null
  var accurateFlickOn: Int? = null
  var penAreaEntries: Int? = null
  var accurateLongBalls: Int? = null
  var freekickCross: Int? = null
  var ballRecovery: Int? = null
  var totalYelCard: Int? = null
  var accurateFreekickCross: Int? = null
  var accurateCornersIntobox: Int? = null
  /**
   * Percentages from this pair depend on the arithmetic used: with accuratePass 412 and totalPass
   * 480, 412 * 100 / 480 in Int gives 85, while 412.0 / 480 gives about 0.858.
   */
  var accuratePass: Int? = null
  var totalScoringAtt: Int? = null
  var headClearance: Int? = null
  var clearanceOffLine: Int? = null
  var effectiveClearance: Int? = null
  var assistSetplay: Int? = null
  var successfulPutThrough: Int? = null
  var foulThrowIn: Int? = null
  var goalAssistIntentional: Int? = null
  var assistPassLost: Int? = null
  var shotOffTarget: Int? = null
  var assistAttemptSaved: Int? = null
  var goalHighLeft: Int? = null
  var handBall: Int? = null
  var offtargetAttAssist: Int? = null
  var putThrough: Int? = null
  var totalSubOff: Int? = null
  var assistBlockedShot: Int? = null
  var assistHandballWon: Int? = null
  var goalsOpenplay: Int? = null
  var ontargetAttAssist: Int? = null
  var postScoringAtt: Int? = null
  var attOboxTarget: Int? = null
  var totalRedCard: Int? = null
  var goalsConcOnfield: Int? = null
  var goalAssistDeadball: Int? = null
  var goalAssistSetplay: Int? = null
  var goalLowCentre: Int? = null
  var assistFreeKickWon: Int? = null
  var crosses18Yard: Int? = null
  var crosses18Yardplus: Int? = null
  /**
   * goals is stored separately from firstHalfGoals, defenderGoals, midfielderGoals and
   * forwardGoals, and nothing here keeps them consistent or derives one from the others.
   */
  var goals: Int? = null
  var oboxOwnGoal: Int? = null
  var iboxOwnGoal: Int? = null
  var attObxCentre: Int? = null
  var assistOwnGoal: Int? = null

  var goalHighRight: Int? = null
  var iboxPost: Int? = null
  var keeperThrows: Int? = null
  var freekickGoal: Int? = null
  var fwdPass: Int? = null
  var backwardPass: Int? = null
  /**
   * Five properties are declared on this one line, separated by semicolons; each behaves exactly
   * like a property on its own line and starts at null.
   */
  var attCmissLeft: Int? = null; var attSvLowCentre: Int? = null; var attGoalLowRight: Int? = null; var attLfTotal: Int? = null; var attLfTarget: Int? = null
  var goalsConcededIbox: Int? = null
  var goalsConcededObox: Int? = null
  var attIboxTarget: Int? = null
  var assistPenaltyWon: Int? = null
  var firstHalfGoals: Int? = null
  var midfielderGoals: Int? = null
  var forwardGoals: Int? = null
  var penGoalsConceded: Int? = null
  var fkFoulLost: Int? = null
  var fkFoulWon: Int? = null
  var attIboxGoal: Int? = null
  var attHdGoal: Int? = null
  var oboxMiss: Int? = null
  var attOboxBlocked: Int? = null
  var attMissLeft: Int? = null
  var attMissHighRight: Int? = null
  var attMissHighLeft: Int? = null
  var challengeLost: Int? = null
  var attRfTotal: Int? = null
  var attRfTarget: Int? = null
  var attHdMiss: Int? = null
  var attIboxMiss: Int? = null
  var attIboxBlocked: Int? = null
  var attRfGoal: Int? = null
  var fiftyFifty: Int? = null
  var missHigh: Int? = null
  var penaltyFaced: Int? = null
  var attObxdLeft: Int? = null
  var attBxLeft: Int? = null
  var offsideProvoked: Int? = null

  var obpGoal: Int? = null
  var penGoal: Int? = null
  var penTarget: Int? = null
  var penMiss: Int? = null
  var penPost: Int? = null
  var penaltySave: Int? = null
  var attAssistOpenplay: Int? = null
  var attOpenplay: Int? = null
  var longPassOwnToOpp: Int? = null
  var longPassOwnToOppSuccess: Int? = null
  var penaltyWon: Int? = null
  var attBxCentre: Int? = null

  var aerialLost: Int? = null
  var assistPost: Int? = null
  var attCorner: Int? = null
  var attHdTotal: Int? = null
  var backPass: Int? = null
  var distance: Int? = null
  var diveSave: Int? = null
  var duelWon: Int? = null
  var finalThirdEntry: Int? = null
  var freekickTarget: Int? = null
  var freekickTotal: Int? = null
  var goalHighCentre: Int? = null
  var goalLowLeft: Int? = null
  var headPass: Int? = null
  var hitWoodwork: Int? = null
  var interceptionWon: Int? = null
  var keeperPickUp: Int? = null
  var missRight: Int? = null
  var oboxBlocked: Int? = null
  var oboxGoal: Int? = null
  var oboxPost: Int? = null
  var outfielderBlock: Int? = null
  var penaltyConceded: Int? = null
  var postHigh: Int? = null
  var postLeft: Int? = null
  var savedIbox: Int? = null
  var savedObox: Int? = null
  var savedSetpiece: Int? = null
  var secondGoalAssist: Int? = null
  var sixSecondViolation: Int? = null
  var sixYardBlock: Int? = null
  var sprintCount: Int? = null
  var subsMade: Int? = null
  var svHighCentre: Int? = null
  var svHighLeft: Int? = null
  var svHighRight: Int? = null
  var svLowLeft: Int? = null
  var svLowRight: Int? = null
  var totalAttackingPass: Int? = null
  var totalCornersIntobox: Int? = null
  var totalCross: Int? = null
  var totalFwdZonePass: Int? = null
  var totalKeeperSweeper: Int? = null
  var totalThroughBall: Int? = null
  /**
   * Last property; a new statistic added to this class needs no constructor change, because the
   * class has only the implicit no-argument constructor and each property carries its own null
   * default.
   */
  var walkingDistance: Int? = null
}
