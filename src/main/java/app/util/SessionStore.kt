/*
 * Keeps the signed-in user's session values and app flags in the preference object reached through
 * LocalData.userPreference, and serves fixed JSON payloads as parsed Gson models. Login data
 * enters through saveUserSession or saveProfile, which fan out to the single-value setters;
 * saveProfile also rebuilds a complete-profile reminder record that is stored as a JSON string and
 * read back by getCompleteProfileDayLeft. Every access uses safe calls, so when userPreference is
 * null the setters do nothing and the getters return their fallback defaults. Server-side settings
 * go through saveSetting, which writes Gson-encoded strings under fixed keys in the raw
 * SharedPreferences. The block at the end repeats these values as properties and short aliases.
 */
package app.util

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.LocalCompleteProfileDayLeft
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.Profile
import com.google.gson.Gson

/**
 * Holds no session values of its own apart from cacheDurationHours and the JSON constants; each
 * getter reads LocalData.userPreference afresh and each setter writes to it directly, so there is
 * no in-memory copy to keep in step.
 */
object SessionStore {

    /**
     * Only setCacheDurationHours replaces this value; because that setter assigns an Int, the
     * starting 24.dp must also evaluate to an Int for the assignment to compile.
     */
    private var cacheDurationHours = 24.dp

    // Sample API responses kept as local mock data
    private val settingsJson = """
        {
          "status": {
            "success": true,
            "statusCode": 200,
            "message": "Setting successfully viewed"
          },
          "data": [
            {
              "id": null,
              "value": null,
              "setting": {
                "id": 1,
                "name": "payment_default",
                "label": "Default Payment Method",
                "editable": true,
                "option_type": "single",
                "options": {
                  "cash": "DinnCash",
                  "credit_card": "Credit Card"
                }
              }
            },
            {
              "id": null,
              "value": "false",
              "setting": {
                "id": 2,
                "name": "payment_credit_card",
                "label": "Credit card saved",
                "editable": false,
                "option_type": "boolean",
                "options": null
              }
            },
            {
              "id": null,
              "value": null,
              "setting": {
                "id": 3,
                "name": "payment_credit_card_last_four",
                "label": "Credit Card Last 4 Digit",
                "editable": false,
                "option_type": "text",
                "options": null
              }
            },
            {
              "id": null,
              "value": null,
              "setting": {
                "id": 4,
                "name": "payment_credit_card_type",
                "label": "Credit Card Type",
                "editable": false,
                "option_type": "text",
                "options": null
              }
            },
            {
              "id": null,
              "value": null,
              "setting": {
                "id": 5,
                "name": "payment_credit_card_image",
                "label": "Credit Card Type Image",
                "editable": false,
                "option_type": "text",
                "options": null
              }
            }
          ]
        }
    """.trimIndent()

    // Incomplete profile
    private val profileJson = """
        {
          "status": {
            "success": true,
            "statusCode": 200,
            "message": "Retrieved customer profile."
          },
          "data": {
            "id": -1,
            "full_name": null,
            "username": "",
            "email": null,
            "phone": "+65 9000 0000",
            "gender": null,
            "profile_img": null,
            "profile_img_path": null,
            "device_token": "DEVICE_TOKEN_PLACEHOLDER",
            "point": 0,
            "din_cash": 0,
            "din_cash_available_balance": 0,
            "birthdate": "",
            "mobile_verified": true,
            "level": 0,
            "first_login": false,
            "invited": true,
            "complete_profile": false,
            "email_verified": false,
            "point_balance": 0,
            "cash_balance": 0,
            "unread_notifications": 0
          },
          "badges": {
            "orders_incomplete": 0,
            "orders_complete": 0,
            "orders_ongoing": 0,
            "orders_processing": 0,
            "orders_ready": 0,
            "referral_has_expired": false,
            "referral_archived": 0,
            "customer_has_first_purchase": true,
            "customer_has_first_incomplete_purchase": true
          }
        }
    """.trimIndent()

    private val referralRemindersJson = """
        {
          "status": {
            "success": true,
            "statusCode": 200,
            "message": "Successfully fetched referral reminders."
          },
          "data": {
            "complete_referral_reminder": [
              {
                "id": 1,
                "type": "complete_referral_reminder",
                "referral": {
                  "id": 666,
                  "url": "http://www.app.example/referral/signup?code=8c3296d5-1537-4c77-8b8a-3b5e5b4ec3a2",
                  "code": "8c3296d5-1537-4c77-8b8a-3b5e5b4ec3a2",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 01:25:17",
                  "nickname": "5524",
                  "level": 0,
                  "phone": "+6590000024",
                  "status": "redeemed",
                  "redeemed_at": "2020-11-18 01:25:17",
                  "referral_rewards": [
                    {
                      "id": 382,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 383,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 384,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 164,
                    "full_name": null
                  },
                  "order": 1,
                  "expiry_days_left": 7,
                  "expiry_hours_left": 177,
                  "expiry_minutes_left": 10647,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              },
              {
                "id": 2,
                "type": "complete_referral_reminder",
                "referral": {
                  "id": 667,
                  "url": "http://www.app.example/referral/signup?code=209443c4-d338-4dbc-a67e-e93f6b77b883",
                  "code": "209443c4-d338-4dbc-a67e-e93f6b77b883",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 01:54:22",
                  "nickname": "5525",
                  "level": 1,
                  "phone": "+6590000025",
                  "status": "redeemed",
                  "redeemed_at": "2020-11-18 01:54:23",
                  "referral_rewards": [
                    {
                      "id": 385,
                      "status": "completed",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 386,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 387,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 165,
                    "full_name": "5525"
                  },
                  "order": 2,
                  "expiry_days_left": 7,
                  "expiry_hours_left": 177,
                  "expiry_minutes_left": 10647,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              },
              {
                "id": 3,
                "type": "complete_referral_reminder",
                "referral": {
                  "id": 668,
                  "url": "http://www.app.example/referral/signup?code=80d5cb3a-ead3-4b92-88f5-11be637e4978",
                  "code": "80d5cb3a-ead3-4b92-88f5-11be637e4978",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 01:58:11",
                  "nickname": "5526",
                  "level": 1,
                  "phone": "+6590000026",
                  "status": "redeemed",
                  "redeemed_at": "2020-11-18 01:58:11",
                  "referral_rewards": [
                    {
                      "id": 388,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 389,
                      "status": "completed",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 390,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 166,
                    "full_name": null
                  },
                  "order": 3,
                  "expiry_days_left": 7,
                  "expiry_hours_left": 177,
                  "expiry_minutes_left": 10647,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              },
              {
                "id": 4,
                "type": "complete_referral_reminder",
                "referral": {
                  "id": 669,
                  "url": "http://www.app.example/referral/signup?code=58b906a5-d22a-4795-ac04-a804c4eea2f3",
                  "code": "58b906a5-d22a-4795-ac04-a804c4eea2f3",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 03:17:19",
                  "nickname": "5527",
                  "level": 0,
                  "phone": "+6590000027",
                  "status": "redeemed",
                  "redeemed_at": "2020-11-18 03:17:19",
                  "referral_rewards": [
                    {
                      "id": 391,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 392,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 393,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 167,
                    "full_name": null
                  },
                  "order": 4,
                  "expiry_days_left": 7,
                  "expiry_hours_left": 177,
                  "expiry_minutes_left": 10647,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              },
              {
                "id": 5,
                "type": "complete_referral_reminder",
                "referral": {
                  "id": 670,
                  "url": "http://www.app.example/referral/signup?code=1e086b67-0a6c-4810-9134-3cdf21e6e5cf",
                  "code": "1e086b67-0a6c-4810-9134-3cdf21e6e5cf",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 03:17:45",
                  "nickname": "5528",
                  "level": 0,
                  "phone": "+6590000028",
                  "status": "redeemed",
                  "redeemed_at": "2020-11-18 03:17:45",
                  "referral_rewards": [
                    {
                      "id": 394,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 395,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 396,
                      "status": "pending",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 168,
                    "full_name": null
                  },
                  "order": 5,
                  "expiry_days_left": 7,
                  "expiry_hours_left": 177,
                  "expiry_minutes_left": 10647,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              }
            ],
            "claim_reward_reminder": [
              {
                "id": 8,
                "type": "claim_reward_reminder",
                "referral": {
                  "id": 672,
                  "url": "http://www.app.example/referral/signup?code=7b98de56-16ea-4ccb-b4dc-7b9da2d79549",
                  "code": "7b98de56-16ea-4ccb-b4dc-7b9da2d79549",
                  "reserve_expires_at": null,
                  "scan_expires_at": null,
                  "expires_at": "2020-11-25 16:00:00",
                  "scanned_at": "2020-11-18 03:18:36",
                  "nickname": "5530",
                  "level": 2,
                  "phone": "+6590000030",
                  "status": "completed",
                  "redeemed_at": "2020-11-18 03:18:36",
                  "referral_rewards": [
                    {
                      "id": 400,
                      "status": "completed",
                      "paid": 0,
                      "reward_type": {
                        "id": 4,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Complete Profile"
                      }
                    },
                    {
                      "id": 401,
                      "status": "completed",
                      "paid": 0,
                      "reward_type": {
                        "id": 6,
                        "reward_type": null,
                        "reward_amount": null,
                        "level": 1,
                        "name": "Place Order"
                      }
                    },
                    {
                      "id": 402,
                      "status": "completed",
                      "paid": 0,
                      "reward_type": {
                        "id": 8,
                        "reward_type": "points",
                        "reward_amount": 622,
                        "level": 2,
                        "name": "Complete Profile and First Purchase"
                      }
                    }
                  ],
                  "referee": {
                    "id": 170,
                    "full_name": "5530"
                  },
                  "order": 7,
                  "expiry_days_left": 0,
                  "expiry_hours_left": 0,
                  "expiry_minutes_left": 0,
                  "session_minutes_left": 0,
                  "session_seconds_left": 0
                }
              }
            ]
          },
          "badges": {
            "orders_incomplete": 0,
            "orders_aborted": 0,
            "orders_complete": 0,
            "orders_ongoing": 0,
            "orders_processing": 0,
            "orders_ready": 0,
            "referral_has_expired": false,
            "referral_archived": 0,
            "customer_has_first_purchase": true,
            "customer_has_first_incomplete_purchase": false,
            "orders_extension": 0
          }
        }
    """.trimIndent()

    /**
     * Fixed point-to-cash table parsed by getPointRewardOptions: each entry trades a number of
     * points for a cash reward_amount, for example 1500 points for 5 and 4650 points for 20, and
     * the balance of 622 sits below the points of every entry.
     */
    private val pointRewardOptionsJson = """
        {
          "status": {
            "success": true,
            "statusCode": 200,
            "message": "Successfully retrieved the point reward options"
          },
          "data": {
            "balance": 622,
            "rewards": [
              {
                "id": 1,
                "uuid": "c0852780-e8f4-11e9-ba9f-17d0fd726d2e",
                "points": 1500,
                "reward_type": "cash",
                "reward_amount": 5
              },
              {
                "id": 2,
                "uuid": "c085eb40-e8f4-11e9-917a-a3ebe8985a85",
                "points": 2730,
                "reward_type": "cash",
                "reward_amount": 10
              },
              {
                "id": 3,
                "uuid": "c0869ee0-e8f4-11e9-8553-91de0e906f74",
                "points": 3765,
                "reward_type": "cash",
                "reward_amount": 15
              },
              {
                "id": 4,
                "uuid": "fb6131c0-27b2-11ea-a90f-bb4c4402516b",
                "points": 4650,
                "reward_type": "cash",
                "reward_amount": 20
              }
            ],
            "is_history_available": true
          }
        }
    """.trimIndent()

    /**
     * Fixed top-up table parsed by getDincashOptions; in each option amount equals price plus
     * bonus, for example price 25 with bonus 0 gives amount 25, price 50 with bonus 2 gives 52,
     * and price 100 with bonus 5 gives 105.
     */
    private val dincashOptionsJson = """
        {
          "status": {
            "success": true,
            "statusCode": 200,
            "message": "Successfully retrieved the point reward options"
          },
          "data": {
            "balance": 0,
            "topup_options": [
              {
                "id": 1,
                "uuid": "5b849930-ea88-11e9-8966-03ab76a15fdd",
                "price": 25,
                "amount": 25,
                "type": "cash",
                "bonus": 0,
                "description": null
              },
              {
                "id": 2,
                "uuid": "5b855d80-ea88-11e9-803d-6f5d439a91f4",
                "price": 50,
                "amount": 52,
                "type": "cash",
                "bonus": 2,
                "description": null
              },
              {
                "id": 3,
                "uuid": "5b861950-ea88-11e9-af51-5fce407b555f",
                "price": 100,
                "amount": 105,
                "type": "cash",
                "bonus": 5,
                "description": null
              }
            ],
            "is_history_available": true
          }
        }
    """.trimIndent()

    /**
     * Clears both purchase flags together so that after it runs isCustomerHasFirstPurchase and
     * isCustomerHasFirstIncompletePurchase both return false, whether or not a preference object
     * exists.
     */
    fun resetPurchaseFlags() {
        setCustomerHasFirstPurchase(false)
        setCustomerHasFirstIncompletePurchase(false)
    }

    /**
     * Rebuilds the reminder record from the JSON string that saveCompleteProfileDayLeft wrote;
     * returns null when nothing is stored, when the stored text is the JSON literal null, or when
     * parsing fails.
     */
    fun getCompleteProfileDayLeft(): LocalCompleteProfileDayLeft? {
        // The try turns any Gson parsing exception, such as malformed or mismatched JSON, into a
        // null result, so callers only ever need a null check.
        return try {
            // Gson returns null rather than throwing when handed a null string, which covers the
            // case where userPreference itself is null.
            Gson().fromJson(
                LocalData.userPreference?.completeProfileDayLeft,
                LocalCompleteProfileDayLeft::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses the constant on each call and returns a new object every time, so a caller that
     * changes the result does not affect later calls.
     */
    fun getDincashOptions(): DincashOptionsResponse {
        // The !! turns Gson's platform-typed result into the non-null return type and would throw
        // if Gson produced null.
        return Gson().fromJson(dincashOptionsJson, DincashOptionsResponse::class.java)!!
    }

    /**
     * Like getDincashOptions, this re-parses its constant on each call; pointRewardOptions at the
     * end of the object delegates here.
     */
    fun getPointRewardOptions(): PointRewardResponse {
        return Gson().fromJson(pointRewardOptionsJson, PointRewardResponse::class.java)!!
    }

    /**
     * Accepts null: Gson encodes null as the text null, which getCompleteProfileDayLeft then reads
     * back as a null record, so saving null acts as clearing.
     */
    fun saveCompleteProfileDayLeft(data: LocalCompleteProfileDayLeft?) {
        LocalData.userPreference?.completeProfileDayLeft = Gson().toJson(data)
    }

    /**
     * Assigns the private field in place; the new value holds for the rest of the process, since
     * nothing shown writes it to preferences.
     */
    fun setCacheDurationHours(value: Int) {
        cacheDurationHours = value
    }

    /**
     * Like every setter here, it does nothing when userPreference is null, so a write made before
     * the preferences exist is silently lost.
     */
    fun setCustomerHasFirstIncompletePurchase(value: Boolean) {
        LocalData.userPreference?.customerHasFirstIncompletePurchase = value
    }

    fun setCustomerHasFirstPurchase(value: Boolean) {
        LocalData.userPreference?.customerHasFirstPurchase = value
    }

    /**
     * Reports false both when the flag was never set and when there is no preference object.
     */
    fun isCustomerHasFirstIncompletePurchase(): Boolean {
        return LocalData.userPreference?.customerHasFirstIncompletePurchase ?: false
    }

    fun isCustomerHasFirstPurchase(): Boolean {
        return LocalData.userPreference?.customerHasFirstPurchase ?: false
    }

    /**
     * Stores the level as its value, the same form that getUserLevel passes back into Level.parse,
     * so the value type must round-trip through parse.
     */
    fun setUserLevel(value: Level) {
        LocalData.userPreference?.userLevel = value.value
    }

    /**
     * Level.parse receives null when userPreference is missing, so what this returns in that case
     * depends on how parse treats null.
     */
    fun getUserLevel(): Level {
        return Level.parse(LocalData.userPreference?.userLevel)
    }

    /**
     * Defaults to true, so a missing preference object reads as if the permission has never been
     * asked; every other Boolean getter here defaults to false.
     */
    fun isFirstTimeAskLocationPermission(): Boolean {
        return LocalData.userPreference?.isFirstTimeAskLocationPermission ?: true
    }

    fun setFirstTimeAskLocationPermission(value: Boolean) {
        LocalData.userPreference?.isFirstTimeAskLocationPermission = value
    }

    /**
     * The local preview flag is kept apart from previewMenuOptionImage: saveUserSession and
     * saveProfile only write the other one, and this setter is the only writer of this flag shown
     * here.
     */
    fun setLocalPreviewMenuOptionImage(value: Boolean) {
        LocalData.userPreference?.localPreviewMenuOptionImage = value
    }

    fun isLocalPreviewMenuOptionImage(): Boolean {
        return LocalData.userPreference?.localPreviewMenuOptionImage ?: false
    }

    /**
     * Written by saveUserSession and saveProfile on each login or profile save, so a value set
     * here is overwritten the next time either of them runs.
     */
    fun setPreviewMenuOptionImage(value: Boolean) {
        LocalData.userPreference?.previewMenuOptionImage = value
    }

    fun isPreviewMenuOptionImage(): Boolean {
        return LocalData.userPreference?.previewMenuOptionImage ?: false
    }

    /**
     * Overwrites unconditionally, an empty string included; saveProfile guards against empty
     * tokens before calling this, saveUserSession does not.
     */
    fun setUserToken(value: String) {
        LocalData.userPreference?.userToken = value
    }

    fun setUserId(value: String) {
        LocalData.userPreference?.userId = value
    }

    fun setUserName(value: String) {
        LocalData.userPreference?.userName = value
    }

    /**
     * Falls back to an empty string, so callers cannot tell an unset token from one that was
     * stored empty; the same holds for getUserId and getUserName.
     */
    fun getUserToken(): String {
        return LocalData.userPreference?.userToken ?: ""
    }

    fun getUserId(): String {
        return LocalData.userPreference?.userId ?: ""
    }

    fun getUserName(): String {
        return LocalData.userPreference?.userName ?: ""
    }

    /**
     * Writes only the five core login values; the purchase flags and the complete-profile reminder
     * record are left as they were.
     */
    fun saveUserSession(
        token: String,
        userId: String,
        level: Int,
        userName: String,
        previewMenuOptionImage: Boolean
    ) {
        // Each setter writes separately, so if userPreference is null every step is skipped, and
        // no step depends on an earlier one having succeeded.
        setUserToken(token)
        setUserId(userId)
        // The raw Int goes through Level.parse and then back to its value inside setUserLevel, so
        // whatever level is stored is what parse maps the Int to, not necessarily the Int itself.
        setUserLevel(Level.parse(level))
        setUserName(userName)
        setPreviewMenuOptionImage(previewMenuOptionImage)
    }

    /**
     * Copies a profile into the session and then refreshes the complete-profile reminder record,
     * keeping the user's earlier dismissal only when it still applies.
     */
    fun saveProfile(profile: Profile) {
        // A null or empty token leaves the stored token untouched, so saving a profile that
        // carries no token does not log out the session saved at login.
        profile.token?.let {
            if (it.isNotEmpty()) {
                setUserToken(it)
            }
        }
        // Unlike the token, the id, level and name are always overwritten, even when the profile
        // carries default values.
        setUserId(profile.id)
        setUserLevel(Level.parse(profile.level))
        // A missing full name is stored as an empty string, which getUserName cannot tell apart
        // from an unset name.
        setUserName(profile.fullName ?: "")
        // The if expression passes previewMenuOptionImage through unchanged, so the stored flag
        // equals the profile's.
        setPreviewMenuOptionImage(
            if (profile.previewMenuOptionImage) true else false
        )
        // Keep the stored show flag only while the same user's day count is unchanged
        val isShowMessage = if (
            profile.id == getCompleteProfileDayLeft()?.userId &&
            (getCompleteProfileDayLeft()?.day == profile.completeProfileDayLeft)
        ) getCompleteProfileDayLeft()?.show ?: true else true
        // The constructor takes completeProfileBy, the day count, the show flag, the level and the
        // user id in this positional order; changing the order would put values in the wrong
        // fields. Each call to getCompleteProfileDayLeft in the condition above re-parses the
        // stored JSON. Example: stored user "7" with day 5 and show false, then a profile for "7"
        // with day 5 keeps false, while day 4 or a different user resets it to true.
        saveCompleteProfileDayLeft(
            LocalCompleteProfileDayLeft(
                profile.completeProfileBy,
                profile.completeProfileDayLeft,
                isShowMessage,
                profile.level,
                profile.id
            )
        )
    }

    // The login's "basic information" settings, each kept as JSON under its own key
    private fun saveSetting(key: String, value: Any?) {
        // Every value is Gson-encoded before it is stored, so true becomes the text true, a string
        // gains surrounding quotes and null becomes the text null; readers must decode with Gson
        // rather than read the raw string. The chain of safe calls makes it a no-op when any link
        // is null, and apply() hands the write off without waiting for it to finish.
        LocalData.userPreference?.sharedPreferences?.edit()?.putString(key, Gson().toJson(value))?.apply()
    }
    /**
     * Each saveSetting call opens its own editor and applies it, so settings written together are
     * not committed as one unit.
     */
    fun setPreviewSecondImageOption(previewSecondImage: Boolean) = saveSetting("PREVIEW_SECOND_IMAGE", previewSecondImage)
    /**
     * Writes its two keys with two separate apply() calls; a reader running between them can see
     * the first value updated and the second still old.
     */
    fun setMenuOption(previewDietaryOption: Boolean, previewChargeBreakdown: Boolean) {
        saveSetting("PREVIEW_DIETARY_OPTION", previewDietaryOption)
        saveSetting("PREVIEW_CHARGE_BREAKDOWN", previewChargeBreakdown)
    }
    fun setVerifyPhoneStatus(value: Boolean) = saveSetting("VERIFY_PHONE_STATUS", value)
    fun setSupportEmail(value: String) = saveSetting("SUPPORT_EMAIL", value)
    fun setSupportNumber(value: String) = saveSetting("SUPPORT_NUMBER", value)
    fun setHelpCenterUrl(value: String) = saveSetting("HELP_CENTER_URL", value)
    fun setRestaurantListMap(value: Boolean) = saveSetting("RESTAURANT_LIST_MAP", value)
    fun setUpcomingOrderStatus(value: Boolean) = saveSetting("UPCOMING_ORDER_STATUS", value)
    fun setInitialSelectedLevel(value: Boolean) = saveSetting("INITIAL_SELECTED_LEVEL", value)
    fun setSwitchLevelStatus(value: Boolean) = saveSetting("SWITCH_LEVEL_STATUS", value)
    /**
     * Stored under its own key, separate from the profile data that saveProfile writes.
     */
    fun setIncompleteProfileStatus(status: Boolean) = saveSetting("INCOMPLETE_PROFILE_STATUS", status)
    fun setAddressCache(addressCache: Boolean) = saveSetting("ADDRESS_CACHE", addressCache)
    /**
     * Nullable: a null subscription is stored as the text null instead of removing the key.
     */
    fun setSubscription(subscription: Boolean?) = saveSetting("SUBSCRIPTION", subscription)
    /**
     * A null fee is stored as the text null; a number is stored in Gson's numeric text form.
     */
    fun setSubscriptionDeliveryFee(fee: Double?) = saveSetting("SUBSCRIPTION_DELIVERY_FEE", fee)
    /**
     * Writes the text null over the same VERSION_HIGHLIGHTS key that saveListAppVersion fills, so
     * the key still exists afterwards but decodes to null.
     */
    fun clearVersionHighlights() = saveSetting("VERSION_HIGHLIGHTS", null)
    /**
     * The list is encoded as a JSON array, so reading it back as a typed list needs a Gson type
     * token for the element type.
     */
    fun saveListAppVersion(appVersions: List<Any>) = saveSetting("VERSION_HIGHLIGHTS", appVersions)
    fun setUberEmulate(value: Boolean) = saveSetting("UBER_EMULATE", value)
    /**
     * Stored as a JSON array under PAYMENT_GUIDES; element structure is kept only as far as Gson
     * can serialize the runtime objects.
     */
    fun setPaymentGuides(paymentMethodGuide: List<Any>) = saveSetting("PAYMENT_GUIDES", paymentMethodGuide)

    // The same values under the names and shapes their callers use
    val instance: SessionStore get() = this
    var userToken: String
        @JvmName("userTokenValue") get() = getUserToken()
        @JvmName("userTokenValue") set(value) = setUserToken(value)
    /**
     * Reading and writing this property goes through getUserId and setUserId, so the empty-string
     * fallback and the no-op when userPreference is null apply here too.
     */
    var userId: String
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("userIdValue") set(value) = setUserId(value)
    /**
     * Read-only, and it goes through Level.parse on each access; the rename avoids a clash with
     * getUserLevel.
     */
    val userLevel: Level @JvmName("userLevelValue") get() = getUserLevel()
    /**
     * Reads the same stored flag as isCustomerHasFirstPurchase and hasFirstPurchase, so all three
     * always agree.
     */
    val customerHasFirstPurchase: Boolean @JvmName("customerHasFirstPurchaseValue") get() = isCustomerHasFirstPurchase()
    /**
     * A property whose name begins with is gets a JVM getter of the same name, which does not
     * clash with isLocalPreviewMenuOptionImage, so no rename is needed.
     */
    val isLocalPreviewMenuOptionImageState: Boolean get() = isLocalPreviewMenuOptionImage()
    /**
     * This and hasFirstIncompletePurchase read preferences on each call and keep nothing cached.
     */
    fun hasFirstPurchase() = isCustomerHasFirstPurchase()
    fun hasFirstIncompletePurchase() = isCustomerHasFirstIncompletePurchase()
    /**
     * Re-parses the stored JSON on each call, so each call returns a fresh object or null.
     */
    fun completeProfileDayLeft() = getCompleteProfileDayLeft()
    /**
     * Returns a newly parsed PointRewardResponse each call; it throws only where
     * getPointRewardOptions would.
     */
    fun pointRewardOptions() = getPointRewardOptions()
}
