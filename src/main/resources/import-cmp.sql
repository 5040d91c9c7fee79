-- Seed rows and triggers of the SuDuelKu database, run by OpenEJB once OpenJPA has created the CMP tables (one statement a line).
-- Template 1: square_id 1..81 row by row (Board.getSquareID); the digit of a valid solution, negative where the square starts open.
CREATE TABLE TemplateSquare (template_id INTEGER NOT NULL, square_id INTEGER NOT NULL, square_value INTEGER NOT NULL, PRIMARY KEY (template_id, square_id))
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 1, 5), (1, 2, 3), (1, 3, -4), (1, 4, -6), (1, 5, 7), (1, 6, -8), (1, 7, -9), (1, 8, -1), (1, 9, -2)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 10, 6), (1, 11, -7), (1, 12, -2), (1, 13, 1), (1, 14, 9), (1, 15, 5), (1, 16, -3), (1, 17, -4), (1, 18, -8)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 19, -1), (1, 20, 9), (1, 21, 8), (1, 22, -3), (1, 23, -4), (1, 24, -2), (1, 25, -5), (1, 26, 6), (1, 27, -7)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 28, 8), (1, 29, -5), (1, 30, -9), (1, 31, -7), (1, 32, 6), (1, 33, -1), (1, 34, -4), (1, 35, -2), (1, 36, 3)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 37, 4), (1, 38, -2), (1, 39, -6), (1, 40, 8), (1, 41, -5), (1, 42, 3), (1, 43, -7), (1, 44, -9), (1, 45, 1)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 46, 7), (1, 47, -1), (1, 48, -3), (1, 49, -9), (1, 50, 2), (1, 51, -4), (1, 52, -8), (1, 53, -5), (1, 54, 6)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 55, -9), (1, 56, 6), (1, 57, -1), (1, 58, -5), (1, 59, -3), (1, 60, -7), (1, 61, 2), (1, 62, 8), (1, 63, -4)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 64, -2), (1, 65, -8), (1, 66, -7), (1, 67, 4), (1, 68, 1), (1, 69, 9), (1, 70, -6), (1, 71, -3), (1, 72, 5)
INSERT INTO TemplateSquare (template_id, square_id, square_value) VALUES (1, 73, -3), (1, 74, -4), (1, 75, -5), (1, 76, -2), (1, 77, 8), (1, 78, -6), (1, 79, -1), (1, 80, 7), (1, 81, 9)
-- The game room row that hands out the client ids.
INSERT INTO ServerGameRoom (game_room_client_id, client_id) VALUES (1, 0)
-- The game topics, each with its JMS topic topic/<name> in server/conf/openejb.xml.
INSERT INTO Topic (topic_nm) VALUES ('game1'), ('game2'), ('game3'), ('game4'), ('game5')
-- A new game gets its squares from its template, keyed <game name>-<square_id>; a deleted game loses them.
CREATE TRIGGER ServerGame_copy_squares AFTER INSERT ON ServerGame REFERENCING NEW ROW AS g FOR EACH ROW INSERT INTO ServerSquare (game_square_id, game_nm, square_id, square_value, square_owner, PARENT_GAME_NM) SELECT g.game_nm || '-' || CAST(t.square_id AS VARCHAR(2)), g.game_nm, t.square_id, t.square_value, NULL, g.game_nm FROM TemplateSquare t WHERE t.template_id = g.game_template_id
CREATE TRIGGER ServerGame_delete_squares AFTER DELETE ON ServerGame REFERENCING OLD ROW AS g FOR EACH ROW DELETE FROM ServerSquare WHERE game_nm = g.game_nm
