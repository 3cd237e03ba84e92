#!/usr/bin/env python3
"""List every R.<type>.<name> the sources read that the generated R class lacks.
Usage: check_r.py SRC_DIR GEN_DIR   (exit 1 when something is missing)"""
import os, re, sys
src, gen = sys.argv[1], sys.argv[2]
have = {}
def fields(pkg):
    if pkg not in have:
        p = os.path.join(gen, *pkg.split('.'), 'R.java'); have[pkg] = set()
        if os.path.exists(p):
            t = open(p).read()
            for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', t, re.S):
                have[pkg].update(m.group(1) + '.' + n for n in re.findall(r'public static final int(?:\[\])? (\w+)\s*=', m.group(2)))
    return have[pkg]
missing = set()
for dp, _, fs in os.walk(src):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        t = re.sub(r'/\*.*?\*/', '', t, flags=re.S); t = re.sub(r'//[^\n]*', '', t)
        pkg = (re.search(r'^\s*package\s+([\w.]+)', t, re.M) or [None, ''])[1]
        imp = re.findall(r'^\s*import\s+([\w.]+)\.R\s*;?\s*$', t, re.M)
        for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)*)R\.([a-z]+)\.(\w+)', t):
            rc = m.group(1)[:-1] if m.group(1) else (imp[0] if imp else pkg)
            if rc == 'android': continue
            if m.group(2) + '.' + m.group(3) not in fields(rc):
                missing.add('%s.R.%s.%s' % (rc, m.group(2), m.group(3)))
print('\n'.join(sorted(missing)) or 'all R references resolve')
sys.exit(1 if missing else 0)
