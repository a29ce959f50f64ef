-- Asset "jntu_ht_parsing" (no extension): copied on first use by locaDB/JNTU_HT_Parsing and opened
-- with SQLiteDatabase.openDatabase(path, null, OPEN_READWRITE).
-- Build: sqlite3 target/assets/jntu_ht_parsing < src/main/sql/jntu_ht_parsing.sql
--
-- HTParsingActivity reads a 10-character hall ticket by position, e.g. "13011A0501":
--   0-1 year ("13" -> "2013"), 2-3 college (not looked up), 4 course type ("1"),
--   5 course ("A"), 6-7 branch ("05"), 8-9 serial.
-- The region comes from the spinner position ("1" Hyderabad, "2" Kakinada, "3" Anantapur).
-- Rows are read with SELECT * and cursor.getString(n), so the column ORDER below is what counts.
-- Codes are TEXT so that "05" keeps its leading zero.

-- Opened without NO_LOCALIZED_COLLATORS, so Android reads the locale from here.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Same number as JNTU_HT_Parsing.DB_VERSION, handed to SQLiteOpenHelper.
PRAGMA user_version = 1;

-- 0 localid, 1 course_type_name, 2 course_type_code (hall-ticket character 4)
CREATE TABLE coursetype (
    localid INTEGER PRIMARY KEY,
    course_type_name TEXT,
    course_type_code TEXT
);
INSERT INTO coursetype VALUES (1, 'Regular', '1');
INSERT INTO coursetype VALUES (2, 'Lateral Entry', '5');

-- 0 localid, 1 coursename, 2 coursecode (hall-ticket character 5)
CREATE TABLE coursecodes (
    localid INTEGER PRIMARY KEY,
    coursename TEXT,
    coursecode TEXT
);
INSERT INTO coursecodes VALUES (1, 'B.Tech', 'A');

-- 0 localid, 1 regulation, 2 year ("20" + characters 0-1), 3 region, 4 entrytype (course type
-- code), 5 course_code. Looked up by year, entrytype, region and course_code together.
CREATE TABLE regulation (
    localid INTEGER PRIMARY KEY,
    regulation TEXT,
    year TEXT,
    region TEXT,
    entrytype TEXT,
    course_code TEXT
);
INSERT INTO regulation VALUES (1, 'R13', '2013', '1', '1', 'A');
INSERT INTO regulation VALUES (2, 'R13', '2014', '1', '1', 'A');
INSERT INTO regulation VALUES (3, 'R15', '2015', '1', '1', 'A');
INSERT INTO regulation VALUES (4, 'R13', '2014', '1', '5', 'A');
INSERT INTO regulation VALUES (5, 'R13', '2015', '1', '5', 'A');
INSERT INTO regulation VALUES (6, 'R13', '2013', '2', '1', 'A');
INSERT INTO regulation VALUES (7, 'R13', '2014', '2', '1', 'A');
INSERT INTO regulation VALUES (8, 'R13', '2015', '2', '1', 'A');
INSERT INTO regulation VALUES (9, 'R13', '2014', '2', '5', 'A');
INSERT INTO regulation VALUES (10, 'R13', '2015', '2', '5', 'A');
INSERT INTO regulation VALUES (11, 'R13', '2013', '3', '1', 'A');
INSERT INTO regulation VALUES (12, 'R13', '2014', '3', '1', 'A');
INSERT INTO regulation VALUES (13, 'R13', '2015', '3', '1', 'A');
INSERT INTO regulation VALUES (14, 'R13', '2014', '3', '5', 'A');
INSERT INTO regulation VALUES (15, 'R13', '2015', '3', '5', 'A');

-- 0 localid, 1 branchcode (hall-ticket characters 6-7), 2 bname, 3 coursecode, 4 rid (region).
-- This is the order of getBranchVObyRegionId_brcode_coursecode, the only reader the decoder
-- screen calls (getAllBranchCodes, which reads index 3 as the region, has no caller).
CREATE TABLE branchcodes (
    localid INTEGER PRIMARY KEY,
    branchcode TEXT,
    bname TEXT,
    coursecode TEXT,
    rid TEXT
);
INSERT INTO branchcodes VALUES (1, '01', 'Civil Engineering', 'A', '1');
INSERT INTO branchcodes VALUES (2, '02', 'Electrical and Electronics Engineering', 'A', '1');
INSERT INTO branchcodes VALUES (3, '03', 'Mechanical Engineering', 'A', '1');
INSERT INTO branchcodes VALUES (4, '04', 'Electronics and Communication Engineering', 'A', '1');
INSERT INTO branchcodes VALUES (5, '05', 'Computer Science and Engineering', 'A', '1');
INSERT INTO branchcodes VALUES (6, '12', 'Information Technology', 'A', '1');
INSERT INTO branchcodes VALUES (7, '01', 'Civil Engineering', 'A', '2');
INSERT INTO branchcodes VALUES (8, '02', 'Electrical and Electronics Engineering', 'A', '2');
INSERT INTO branchcodes VALUES (9, '03', 'Mechanical Engineering', 'A', '2');
INSERT INTO branchcodes VALUES (10, '04', 'Electronics and Communication Engineering', 'A', '2');
INSERT INTO branchcodes VALUES (11, '05', 'Computer Science and Engineering', 'A', '2');
INSERT INTO branchcodes VALUES (12, '12', 'Information Technology', 'A', '2');
INSERT INTO branchcodes VALUES (13, '01', 'Civil Engineering', 'A', '3');
INSERT INTO branchcodes VALUES (14, '02', 'Electrical and Electronics Engineering', 'A', '3');
INSERT INTO branchcodes VALUES (15, '03', 'Mechanical Engineering', 'A', '3');
INSERT INTO branchcodes VALUES (16, '04', 'Electronics and Communication Engineering', 'A', '3');
INSERT INTO branchcodes VALUES (17, '05', 'Computer Science and Engineering', 'A', '3');
INSERT INTO branchcodes VALUES (18, '12', 'Information Technology', 'A', '3');
