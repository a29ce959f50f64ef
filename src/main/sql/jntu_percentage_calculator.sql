-- Asset "jntu_percentage_calculator" (no extension): copied on first use by
-- locaDB/JNTU_CalculatorDB and opened with SQLiteDatabase.openDatabase(path, null, OPEN_READWRITE).
-- Build: sqlite3 target/assets/jntu_percentage_calculator < src/main/sql/jntu_percentage_calculator.sql
--
-- Every table is read with SELECT * and cursor.getString(INDEX_OF_*), so the column ORDER below is
-- what the code depends on; names matter only where the code names them in WHERE/ORDER BY/insert.

-- Opened without NO_LOCALIZED_COLLATORS, so Android reads the locale from here.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Same number as JNTU_CalculatorDB.DB_VERSION, handed to SQLiteOpenHelper.
PRAGMA user_version = 3;

-- Reference tables ------------------------------------------------------------------------------

-- 0 region_id, 1 rname, 2 active. The region id picks the prefix in SelectedRegulationsAdapter
-- (1 JNTU-HYD, 2 JNTU-KKD, 3 JNTU-ANT) and the degree classes in PercenatgeSummaryActivity.
CREATE TABLE regions (
    region_id INTEGER PRIMARY KEY,
    rname TEXT,
    active INTEGER
);
INSERT INTO regions VALUES (1, 'JNTU Hyderabad', 1);
INSERT INTO regions VALUES (2, 'JNTU Kakinada', 1);
INSERT INTO regions VALUES (3, 'JNTU Anantapur', 1);

-- 0 course_id, 1 cname, 2 region_id, 3 active, 4 priority
CREATE TABLE courses (
    course_id INTEGER PRIMARY KEY,
    cname TEXT,
    region_id INTEGER,
    active INTEGER,
    priority INTEGER
);
INSERT INTO courses VALUES (1, 'B.Tech', 1, 1, 1);
INSERT INTO courses VALUES (2, 'B.Tech', 2, 1, 1);
INSERT INTO courses VALUES (3, 'B.Tech', 3, 1, 1);

-- 0 sem_id, 1 semister. "1" is a first year examined as a whole (regulation 27).
CREATE TABLE semisters (
    sem_id INTEGER PRIMARY KEY,
    semister TEXT
);
INSERT INTO semisters VALUES (1, '1-1');
INSERT INTO semisters VALUES (2, '1-2');
INSERT INTO semisters VALUES (3, '2-1');
INSERT INTO semisters VALUES (4, '2-2');
INSERT INTO semisters VALUES (5, '3-1');
INSERT INTO semisters VALUES (6, '3-2');
INSERT INTO semisters VALUES (7, '4-1');
INSERT INTO semisters VALUES (8, '4-2');
INSERT INTO semisters VALUES (9, '1');

-- 0 regulation_id, 1 reg_name, 2 course_id, 3 semisters (comma list of sem_id), 4 total_credits
-- (credits needed to pass), 5 max_credits (credits on offer), 6 active, 7 priority.
-- Ids are the ones the screens special-case: 21/22 (2-2 GS rule), 23 (branch credit changes),
-- 27/28 (0-credit subject rule). 21 needs 192 of 200 credits, so up to 8 credits of subjects
-- marked exceptionable may be left; the others need every credit.
CREATE TABLE regulations (
    regulation_id INTEGER PRIMARY KEY,
    reg_name TEXT,
    course_id INTEGER,
    semisters TEXT,
    total_credits INTEGER,
    max_credits INTEGER,
    active INTEGER,
    priority INTEGER
);
INSERT INTO regulations VALUES (21, 'R13', 1, '1,2,3,4,5,6,7,8', 192, 200, 1, 1);
INSERT INTO regulations VALUES (22, 'R13 Lateral Entry', 1, '3,4,5,6,7,8', 152, 152, 1, 2);
INSERT INTO regulations VALUES (23, 'R13', 2, '1,2,3,4,5,6,7,8', 180, 180, 1, 1);
INSERT INTO regulations VALUES (27, 'R13', 3, '9,3,4,5,6,7,8', 200, 200, 1, 1);
INSERT INTO regulations VALUES (28, 'R13 Lateral Entry', 3, '3,4,5,6,7,8', 155, 155, 1, 2);

-- 0 rsc_id, 1 regulation_id, 2 semister_id, 3 marks_credits, 4 total_credits (semester credit
-- limit). marks_credits is a comma list of options, each
--   max&internalMax&internalPass&externalPass&totalPass&credit&isException
-- (PercentageCalculatorActivity). Options with the same max form one "max marks" choice. A subject
-- gets a result only when internalPass or externalPass is 0, so every numeric option
-- has one of them 0: 0 internal pass = external and total decide; 0 external pass = internal and
-- total decide. internalMax = max hides the external field, internalMax = 0 hides the internal
-- field. GRADE options: credit is the letter A/B/C (pass) or D (fail), totalPass is the credits
-- they secure (0), isException must be 0 (CreditsSpinnerAdapter parses the credit otherwise).
-- The credits spinner shows only the credit, so one max never offers the same credit twice.
CREATE TABLE regulation_semister_conditions (
    rsc_id INTEGER PRIMARY KEY,
    regulation_id INTEGER,
    semister_id INTEGER,
    marks_credits TEXT,
    total_credits INTEGER
);
-- 21: JNTU Hyderabad R13 (4-credit theory and labs exceptionable). 24+24+25+25+25+25+26+26 = 200.
INSERT INTO regulation_semister_conditions VALUES (1, 21, 1, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 24);
INSERT INTO regulation_semister_conditions VALUES (2, 21, 2, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 24);
INSERT INTO regulation_semister_conditions VALUES (3, 21, 3, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (4, 21, 4, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (5, 21, 5, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (6, 21, 6, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (7, 21, 7, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1,50&50&25&0&25&2&0', 26);
INSERT INTO regulation_semister_conditions VALUES (8, 21, 8, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1,50&50&25&0&25&2&0,200&60&0&49&80&9&0', 26);
-- 22: JNTU Hyderabad R13 lateral entry (from 2-1). 25+25+25+25+26+26 = 152.
INSERT INTO regulation_semister_conditions VALUES (9, 22, 3, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (10, 22, 4, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (11, 22, 5, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (12, 22, 6, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1', 25);
INSERT INTO regulation_semister_conditions VALUES (13, 22, 7, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1,50&50&25&0&25&2&0', 26);
INSERT INTO regulation_semister_conditions VALUES (14, 22, 8, '100&25&0&26&40&3&0,100&25&0&26&40&4&1,75&25&0&18&38&2&1,50&50&25&0&25&2&0,200&60&0&49&80&9&0', 26);
-- 23: JNTU Kakinada R13 (a graded mandatory course in 2-2). 24+24+22*6 = 180.
INSERT INTO regulation_semister_conditions VALUES (15, 23, 1, '100&30&0&25&40&3&0,75&25&0&25&38&2&0', 24);
INSERT INTO regulation_semister_conditions VALUES (16, 23, 2, '100&30&0&25&40&3&0,75&25&0&25&38&2&0', 24);
INSERT INTO regulation_semister_conditions VALUES (17, 23, 3, '100&30&0&25&40&3&0,75&25&0&25&38&2&0', 22);
INSERT INTO regulation_semister_conditions VALUES (18, 23, 4, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,GRADE&0&0&0&0&A&0,GRADE&0&0&0&0&B&0,GRADE&0&0&0&0&C&0,GRADE&0&0&0&0&D&0', 22);
INSERT INTO regulation_semister_conditions VALUES (19, 23, 5, '100&30&0&25&40&3&0,75&25&0&25&38&2&0', 22);
INSERT INTO regulation_semister_conditions VALUES (20, 23, 6, '100&30&0&25&40&3&0,75&25&0&25&38&2&0', 22);
INSERT INTO regulation_semister_conditions VALUES (21, 23, 7, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,50&50&25&0&25&2&0', 22);
INSERT INTO regulation_semister_conditions VALUES (22, 23, 8, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,50&50&25&0&25&2&0,200&60&0&49&80&9&0', 22);
-- 27: JNTU Anantapur R13 (first year "1", then 2-1..4-2; 0-credit 30-mark courses in 2-1..3-2,
-- a 60-mark external-only 1-credit seminar). 45+25+25+25+25+27+28 = 200.
INSERT INTO regulation_semister_conditions VALUES (23, 27, 9, '100&30&0&25&40&3&0,100&30&0&25&40&5&0,75&25&0&25&38&4&0', 45);
INSERT INTO regulation_semister_conditions VALUES (24, 27, 3, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (25, 27, 4, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (26, 27, 5, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (27, 27, 6, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (28, 27, 7, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,60&0&0&24&24&1&0', 27);
INSERT INTO regulation_semister_conditions VALUES (29, 27, 8, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,50&50&25&0&25&2&0,200&60&0&49&80&10&0,200&60&0&49&80&12&0', 28);
-- 28: JNTU Anantapur R13 lateral entry (from 2-1). 25+25+25+25+27+28 = 155.
INSERT INTO regulation_semister_conditions VALUES (30, 28, 3, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (31, 28, 4, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (32, 28, 5, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (33, 28, 6, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,30&30&12&0&12&0&0', 25);
INSERT INTO regulation_semister_conditions VALUES (34, 28, 7, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,60&0&0&24&24&1&0', 27);
INSERT INTO regulation_semister_conditions VALUES (35, 28, 8, '100&30&0&25&40&3&0,75&25&0&25&38&2&0,50&50&25&0&25&2&0,200&60&0&49&80&10&0,200&60&0&49&80&12&0', 28);

-- User tables (empty; filled by the calculator screens) -----------------------------------------
-- Ids are INTEGER PRIMARY KEY so that the rowid returned by insert is the id read back
-- (insertNewUserSubject looks the new row up by subject_id = rowid).

-- 0 user_id, 1 user_regulation_id, 2 user_name, 3 user_ht_no, 4 user_branch,
-- 5 user_sem_total_marks, 6 user_sem_total_percentage, 7 user_sem_total_credits,
-- 8 user_sem_total_result, 9 user_sem_max_marks, 10 user_sem_max_credits
CREATE TABLE users (
    user_id INTEGER PRIMARY KEY,
    user_regulation_id INTEGER,
    user_name TEXT,
    user_ht_no TEXT,
    user_branch TEXT,
    user_sem_total_marks TEXT,
    user_sem_total_percentage TEXT,
    user_sem_total_credits TEXT,
    user_sem_total_result TEXT,
    user_sem_max_marks TEXT,
    user_sem_max_credits TEXT
);

-- 0 semister_id, 1 sem_name, 2 sem_total_marks_secured, 3 sem_percentage, 4 sem_total_credits,
-- 5 sem_result, 6 user_id, 7 pc_semister_id (semisters.sem_id), 8 sem_max_marks, 9 sem_max_credits
CREATE TABLE user_semisters (
    semister_id INTEGER PRIMARY KEY,
    sem_name TEXT,
    sem_total_marks_secured TEXT,
    sem_percentage TEXT,
    sem_total_credits TEXT,
    sem_result TEXT,
    user_id INTEGER,
    pc_semister_id INTEGER,
    sem_max_marks TEXT,
    sem_max_credits TEXT
);

-- 0 sub_leaved, 1 sub_is_exceptionable, 2 subject_id, 3 sub_name, 4 sub_credits,
-- 5 sub_internal_marks, 6 sub_external_marks, 7 sub_total_marks, 8 sub_max_marks,
-- 9 sub_credits_secured, 10 sub_result, 11 user_semister_id (user_semisters.semister_id)
CREATE TABLE user_subjects (
    sub_leaved TEXT,
    sub_is_exceptionable TEXT,
    subject_id INTEGER PRIMARY KEY,
    sub_name TEXT,
    sub_credits TEXT,
    sub_internal_marks TEXT,
    sub_external_marks TEXT,
    sub_total_marks TEXT,
    sub_max_marks TEXT,
    sub_credits_secured TEXT,
    sub_result TEXT,
    user_semister_id INTEGER
);
